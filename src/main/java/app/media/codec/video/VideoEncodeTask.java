/*
 * Video encoding loop: it takes raw frames from the VideoEncoder's one-slot queue and encodes each
 * through the native H.264 encoder. While the call is picked up, only the newest encoded frame is
 * kept in the sink's queue. The shared AppServices.encodeReady flag gates progress: the loop
 * clears it before each frame, so it must be set again elsewhere before another frame is taken.
 * The loop runs until VideoEncoder.stop clears started, then closes the encoder.
 */
package app.media.codec.video;

import app.media.codec.VideoSource;
import app.video.call.AppServices;

import com.welmelin.video.AVPlayerLoad;
import com.welmelin.video.PhoneStatus;

/**
 *
 * VideoEncodeTask，它实现了Runnable接口，主要用于在视频编码线程中执行视频编码任务。
 * 在执行过程中持续从编码器的视频帧队列中读取数据，
 * 进行H264编码，得到编码后的数据，然后将其放入sink的视频帧队列。
 * 同时，该任务也包含了关闭H264编码器的逻辑，以便在编码任务结束时释放资源。
 */
public class VideoEncodeTask implements Runnable {

    public final VideoEncoder encoder;
    public final VideoSource sink;

    public VideoEncodeTask(VideoEncoder encoder, VideoSource sink) {
        this.encoder = encoder;
        this.sink = sink;
    }

    @Override
    public void run() {
        encoder.started = true;
        // close does nothing while opened is false, so this simply opens the encoder with its
        // current size and frame rate.
        if (!encoder.h264Encoder.opened){
            encoder.h264Encoder.close();
            encoder.h264Encoder.open();
        }
        while (encoder.started){
            // Busy-waits with yield until a frame is queued and encodeReady is set.
            if (encoder.frameQueue.size() <= 0 || !AppServices.encodeReady) {
                Thread.yield();
                continue;
            }
            // Cleared before polling, so each time the flag is set lets one frame through.
            AppServices.encodeReady = false;
            byte[] frameBuf = encoder.frameQueue.poll();
            long s = System.currentTimeMillis();
            // Only frames of width × height × 1.5 bytes are encoded, e.g. 640×480 gives 460800;
            // frames of any other size are dropped.
            if (frameBuf != null && frameBuf.length == encoder.width * encoder.height * 1.5){
                int len = 0;
                try {
                    H264Encoder h264Encoder = encoder.h264Encoder;
                    if (!h264Encoder.opened) {
                        throw new RuntimeException("Decoder is closed.");
                    }
                    byte[] output = h264Encoder.outputBuffer;
                    if (output == null) {
                        throw new RuntimeException("Decoder not setting.");
                    }
                    // If the library is not loaded, len stays 0 and the frame is dropped.
                    if (AVPlayerLoad.loaded) {
                        len = AVPlayerLoad.H264encoderYuvdata(h264Encoder.handle, frameBuf, frameBuf.length, output, output.length);
                    }
                }
                catch (Throwable throwable){
                    // Any failure, including the closed or unset checks above, ends up as len 0.
                    throwable.printStackTrace();
                    len = 0;
                }
                if (len > 0){
                    // The encoded bytes are copied out because outputBuffer is reused for the next
                    // frame.
                    byte[] data  = new byte[len];
                    System.arraycopy(encoder.h264Encoder.outputBuffer,0,data,0,len);
                    encoder.log.debug("run: H264 encoder time = " + (System.currentTimeMillis() - s));
                    // 只保留最新的一帧编码数据
                    AppServices services = (AppServices) this.sink;
                    // Outside PHONE_PICKUP the encoded frame is discarded.
                    if (services.callState == PhoneStatus.PHONE_PICKUP) {
                        if (services.videoFrameQueue.size() >= 1) {
                            services.videoFrameQueue.poll();
                        }
                        services.videoFrameQueue.add(data);
                        AppServices.encodeReady = false;
                    }
                }
                else {
                    encoder.log.debug("run: No encode H264 data");
                }
            }
        }
        // Runs after the loop exits, so stopping the encoder also releases the native handle.
        encoder.h264Encoder.close();
    }
}
