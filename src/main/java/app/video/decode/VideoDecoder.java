/*
 * Decodes H.264 video packets from the shared DataBuffer into bitmaps on a DecodeThread and passes
 * them to the FrameSink listener. Each pass first applies any reset request. It then takes one
 * packet under the DataBuffer lock, updates throttled, and decodes into the native decoder's pixel
 * buffer. Next it builds and, on some platforms, rotates a bitmap, then sleeps so output runs at
 * about one frame per 100 ms. Other threads request a reset or a buffer clear through the static
 * setters, and onPause stops the thread.
 */
package app.video.decode;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.log.Logger2;
import app.log.LoggerFactory;
import app.platform.PlatformInfo;
import app.protocol.message.VideoPacket;
import app.video.buffer.DataBuffer;
import app.video.call.AppServices;

import com.welmelin.video.AVPlayerLoad;

import java.util.Hashtable;

public class VideoDecoder {
    
    public FrameSink frameSink;

    public boolean initialized = false;
    
    public Logger2 log;
    
    public DecodeThread decodeThread;

    /**
     * Milliseconds from the start of decoding a packet to delivery of its bitmap, including the
     * listener's time. Pacing uses this value.
     */
    public long lastDecodeTime;

    public boolean resetRequested = false;

    public boolean clearCacheRequested = false;

    public VideoDecoder(FrameSink frameSink) {
        this.log = LoggerFactory.getLogger(VideoDecoder.class);
        this.frameSink = frameSink;
        this.initialized = true;
    }

    /**
     * Both setters return the value they assign. The decode thread reads these flags at the start
     * of each pass.
     */
    public static boolean setResetRequested(VideoDecoder videoDecoder, boolean b) {
        return videoDecoder.resetRequested = b;
    }

    public static boolean setClearCacheRequested(VideoDecoder videoDecoder, boolean b) {
        return videoDecoder.clearCacheRequested = b;
    }

    /**
     * Ends the decode thread; the next call start makes a new one.
     */
    public void onPause() {
        // The thread finishes its current pass, then disables the sink and closes its decoder.
        if (decodeThread != null) {
            decodeThread.stopRequested = true;
            decodeThread = null;
        }
        initialized = true;
    }

    public class DecodeThread extends Thread {

        /**
         * Each DecodeThread creates its own decoder, so the pixel buffer starts as null and is
         * allocated in run.
         */
        public final NativeDecoder decoder;

        public volatile boolean stopRequested = false;
        
        public long lastFrameTime;
        

        public DecodeThread() {
            decoder = new NativeDecoder();
        }

        @Override
        public void run() {
            int width = AppServices.VIDEO_WIDTH;
            int height = AppServices.VIDEO_HEIGHT;
            // Reopen the native decoder when the frame size changed
            if (decoder.frameBuffer != null && (decoder.width != width || decoder.height != height)) {
                decoder.width = width;
                decoder.height = height;
                decoder.close();
                decoder.open();
            }
            decoder.width = width;
            decoder.height = height;
            int pixelCount = height * width;
            int[] frameBuffer = decoder.frameBuffer;
            // Allocates one int per pixel, and the buffer is reused for every frame. For example,
            // 640 by 480 gives 307200 entries.
            if (frameBuffer == null || frameBuffer.length < pixelCount) {
                decoder.frameBuffer = new int[pixelCount];
                byte[] yPlane = new byte[pixelCount];
                int planeSize = pixelCount >> 2;
                byte[] uPlane = new byte[planeSize];
                byte[] vPlane = new byte[planeSize];
            }
            decoder.open();
            lastFrameTime = System.currentTimeMillis();
            frameSink.enabled = true;

            while (!stopRequested) {

                // The sink is disabled while the decoder reopens, so no frame is delivered during
                // the reset. When clearCacheRequested is set, the whole DataBuffer (both queues
                // and the idle timer) is reset as well. Each flag is cleared only after its work
                // is done.
                if(resetRequested) {
                    frameSink.enabled = false;
                    decoder.close();
                    if(clearCacheRequested) {
                        DataBuffer.getInstance().reset();
                        setClearCacheRequested(VideoDecoder.this, false);
                    }
                    decoder.open();
                    frameSink.enabled = true;
                    setResetRequested(VideoDecoder.this, false);
                }
                VideoPacket data = null;
                Bitmap bmp;
                byte[] inputData = null;
                DataBuffer dataBuffer = DataBuffer.getInstance();
                // Uses the same monitor as DataBuffer's synchronized methods, so a reset or a
                // nextAudio call cannot interleave with the take and the flag update.
                synchronized (dataBuffer) {
                    if (dataBuffer.videoQueue.items.size() < dataBuffer.videoLimit) {
                        dataBuffer.throttled = false;
                    }

                    data = (VideoPacket)dataBuffer.videoQueue.take();
                    if (null != data) {
                        dataBuffer.log.d("run: decode bitmap ===========  mVideoQuee " + dataBuffer.videoQueue.items.size());
                    }
                    // Example with videoLimit 10: a queue of 12 leaves 11 after the take, which
                    // sets throttled. The flag stays set while 10 remain. The check above clears
                    // it once a pass starts with fewer than 10, and a queue left below 5 also
                    // clears it.
                    if(dataBuffer.videoQueue.items.size() > dataBuffer.videoLimit) {
                        dataBuffer.throttled = true;
                    }
                    else if(dataBuffer.videoQueue.items.size() < dataBuffer.videoLimit / 2) {
                        dataBuffer.throttled = false;
                    }
                }

                if(data != null) {
                    long ts = System.currentTimeMillis();
                    try {
                        inputData = data.videoData;
                        int[] pixels = decoder.frameBuffer;
                        // Exceptions thrown here are only printed. The bitmap step below still
                        // runs on whatever the pixel buffer currently holds.
                        if (!decoder.opened) {
                            throw new RuntimeException("Decoder is closed.");
                        }
                        if (pixels == null) {
                            throw new RuntimeException("Decoder not setting.");
                        }
                        int ret;
                        // Without the native library, ret is 0, so a bitmap is built from the
                        // unchanged pixel buffer.
                        if (AVPlayerLoad.loaded) {
                            ret = AVPlayerLoad.H264decoderFrameRGB565(decoder.handle, inputData, inputData.length,
                                    decoder.width, decoder.height, pixels);
                        } else {
                            ret = 0;
                        }
                        log.d("run: decode bitmap ===========  consumed = " + ret + "  data.seq =" + data.seq);
                        // A result of 1 skips the bitmap, the delivery and the pacing sleep for
                        // this packet, and goes straight to the next pass.
                        if (ret == 1) {
                            continue;
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        Matrix matrix = new Matrix();
                        matrix.reset();
                        matrix.postRotate(AppServices.VIDEO_ROTATION);
                        // The ints are read as ARGB pixels, and the buffer needs at least
                        // VIDEO_WIDTH times VIDEO_HEIGHT entries. Any failure here leaves bmp
                        // null, so nothing is delivered and the timing fields keep their old
                        // values.
                        bmp = Bitmap.createBitmap(decoder.frameBuffer, AppServices.VIDEO_WIDTH, AppServices.VIDEO_HEIGHT,
                                Bitmap.Config.ARGB_8888);
                        PlatformInfo platformInfo = AppServices.getInstance().platformInfo;
                        boolean rotate;
                        if (platformInfo != null) {
                            // The plat value is read from params once and cached. Rotation applies
                            // only when plat equals "feature", and a null plat gives false.
                            if (platformInfo.plat == null) {
                                Hashtable<String, String> params = platformInfo.params;
                                if (params != null) {
                                    platformInfo.plat = params.get("plat");
                                }
                            }
                            rotate = "feature".equals(platformInfo.plat);
                        } else {
                            rotate = false;
                        }
                        if (rotate) {
                            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                        }
                    } catch (Exception e){
                        bmp=null;
                        e.printStackTrace();
                    }
                    if (bmp != null) {
                        // onFrame runs on this decode thread, not on the main thread.
                        if(frameSink.enabled && frameSink.listener != null ) {
                            frameSink.listener.onFrame(bmp);
                        }
                        lastFrameTime = System.currentTimeMillis();
                        lastDecodeTime = lastFrameTime - ts;
                    }
                    log.d("run: H264 decoder time = " + lastDecodeTime);

                    try {
                        // Example: if decoding took 40 ms, the sleep is 60 ms, or (100 - 40) * 3 /
                        // 5 = 36 ms when throttled. Above 100 ms there is no sleep. After a failed
                        // bitmap, the previous lastDecodeTime is used.
                        long sleep = 0;
                        if (lastDecodeTime > 100) {
                            sleep = 0;
                        } else if (dataBuffer.throttled) {
                            sleep = (100 - lastDecodeTime) * 3 / 5;
                        }else {
                            sleep = 100 - lastDecodeTime;
                        }
                        sleep(sleep);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    // take never blocks, so when no packet is available the loop yields and tries
                    // again at once.
                    Thread.yield();
                }
            }
            
            frameSink.enabled = false;
            decoder.close();
        }
    }
    
}
