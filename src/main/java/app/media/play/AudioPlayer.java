package app.media.play;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import app.media.util.DeviceUtils2;
import app.log.Logger2;
import app.log.LoggerFactory;
import app.protocol.message.AudioPacket;
import app.video.buffer.DataBuffer;
import app.video.call.AppServices;

import io.kvh.media.amr.AmrDecoder;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * AudioTrack：负责播放PCM数据，是real-time的
 */
public class AudioPlayer {
    public Logger2 log = LoggerFactory.getLogger(AudioPlayer.class);

    public AudioTrack track; // android优先使用这个类，只能播放PCM数据
    public int bufferSize;

    public volatile boolean running; // 解码线程状态
    public long decoderState; // AMR解码器句柄

    public int queueCapacity = 100; // 队列容量
    private ArrayBlockingQueue<byte[]> frameQueue = new ArrayBlockingQueue<byte[]>(queueCapacity);

    public int frameCount = 0;

    public AudioPlayer() {
        running = false;
        frameCount = 0;
    }

    /**
     * decoder thread, get data from buffer, 再从frame中解析出每一帧，
     */
    private void decodeLoop() {
        // Cleared by other code to end the loop; after exit the track is stopped and released and
        // the decoder handle freed, so start cannot be called again without initTrack.
        AudioPacket previousPacket = null;
        while (running) {
            try {
                // 1, get data
                AudioPacket packet = DataBuffer.getInstance().nextAudio();
                if (packet == null)
                    continue;

                // 对于跨包的buffer，将上一个包剩余的数据与当前包合并为一个数组
                if (previousPacket != null && previousPacket.audioData != null && previousPacket.audioData.length > 0) {
                    packet.audioData = DeviceUtils2.concatBytes(previousPacket.audioData, packet.audioData);
                    previousPacket.audioData = null;
                }
                // 2, go through the data
                int amrBufferLen = AppServices.amrMode.length;
                byte[] frame = new byte[amrBufferLen];

                log.debug("startTrack: AmrDecoder  seq = " + packet.seq + " starttime = " + System.currentTimeMillis());
                // From API 23 the non-blocking write keeps this thread on a 20 ms pace; older
                // levels write each frame on this thread through pushSamples.
                if (Build.VERSION.SDK_INT >= 23) {
                    while (DeviceUtils2.consumeFrameData(packet, frame)) {
                        // decoder framelen
                        if (!running)
                            break;
                        // 解码一帧数据
                        long s = System.currentTimeMillis();
                        short[] pcm = new short[160]; // 8000Hz*20ms==160
                        AmrDecoder.decode(decoderState, frame, pcm);
                        track.write(pcm, 0, 160, AudioTrack.WRITE_NON_BLOCKING);
                        // Sleeps what remains of the 20 ms frame period less 1 ms; if decode took
                        // 5 ms, gap is 20 - 5 - 1 = 14 ms.
                        long gap = (AppServices.FRAME_INTERVAL - (System.currentTimeMillis() - s)) - 1;
                        frameCount++;
                        if (gap > 0) {
                            Thread.sleep(gap);
                        }
                    }
                } else {
                    while (DeviceUtils2.consumeFrameData(packet, frame)) {
                        // decoder framelen
                        if (!running)
                            break;
                        // 解码一帧数据
                        long s = System.currentTimeMillis();
                        short[] pcm = new short[160]; // 8000Hz*20ms==160
                        AmrDecoder.decode(decoderState, frame, pcm);
                        pushSamples(pcm);
                        long gap = (AppServices.FRAME_INTERVAL - (System.currentTimeMillis() - s)) - 1;
                        frameCount++;
                        if (gap > 0) {
                            Thread.sleep(gap);
                        }
                    }
                }
                log.debug("startTrack: AmrDecoder  seq = " + packet.seq+" end = " + System.currentTimeMillis());
                previousPacket = packet;
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        try {
            log.debug("Parser thread exited");
            if (track != null) {
                track.stop();
                track.release();
                track = null;
            }
            //日常扫地
            AmrDecoder.exit(decoderState);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void initTrack() {
        // Ten times the minimum buffer size gives room for jitter between arriving packets at 8000
        // Hz mono 16-bit.
        bufferSize = AudioTrack.getMinBufferSize(8000,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT) * 10;
        track = new AudioTrack(AudioManager.STREAM_VOICE_CALL,
                8000,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize, AudioTrack.MODE_STREAM);
    }

    /**
     * Requires initTrack first, since track is used without a null check; a second call while
     * running does nothing.
     */
    public void start() {
        if (running)
            return;
        // 初始化解码器
        decoderState = AmrDecoder.init();

        // 播放器开始工作
        track.play();
        running = true;
        new Thread(() -> decodeLoop()).start();
    }

    /**
     * Ends the decode thread, which then stops and releases the track.
     */
    public void stop() {
        running = false;
    }

    /**
     * 在调用线程中将PCM数据write()给AudioTrack
     */
    public final void pushSamples(short[] samples) {
        // Writes on the calling thread, so frames reach the track in order.
        writeSamples(samples);
    }

    private void writeSamples(short[] samples) {
        track.write(samples, 0, samples.length);
    }
}
