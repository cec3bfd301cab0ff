/*
 * A shared set of three outgoing queues (audio, video, and combined audio-video), created on the
 * first getInstance call and drained by Dispatcher's thread.
 */
package app.video.buffer;

public class DataQueues {
    public DataQueue audioQueue;
    public DataQueue videoQueue;
    public DataQueue avQueue;

    public static DataQueues instance;

    public DataQueues() {
        videoQueue = new DataQueue();
        audioQueue = new DataQueue();
        avQueue = new DataQueue();
    }

    public static DataQueues getInstance() {
        if (null == instance) {
            instance = new DataQueues();
        }
        return instance;
    }
}
