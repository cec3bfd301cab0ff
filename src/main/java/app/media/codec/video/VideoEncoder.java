/*
 * Holds the state shared with VideoEncodeTask: the input frame size, a one-slot queue for raw
 * frames, the native H.264 wrapper and the started flag that keeps the task's loop alive.
 */
package app.media.codec.video;

import app.log.Logger2;
import app.log.LoggerFactory;
import app.media.codec.VideoSink;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 视频编码
 */
public class VideoEncoder implements VideoSink {

    public Logger2 log = LoggerFactory.getLogger(VideoEncoder.class);

    /**
     * encoder run status
     */
    public boolean started = false;

    /**
     * 输入YUV数据的宽、高
     */
    public int width;
    public int height;

    /**
     * Capacity 1, so offer fails and put blocks while a frame is still waiting.
     */
    public ArrayBlockingQueue<byte[]> frameQueue = new ArrayBlockingQueue<byte[]>(1);
    public H264Encoder h264Encoder = new H264Encoder();

    /**
     * A single-thread executor; this class never submits a task to it.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public boolean getStarted() {
        return started;
    }

    /**
     * Ends the encode task, which then closes the H.264 encoder.
     */
    public void stop() {
        started = false;
    }

    public ArrayBlockingQueue<byte[]> getFrameQueue() {
        return frameQueue;
    }

}
