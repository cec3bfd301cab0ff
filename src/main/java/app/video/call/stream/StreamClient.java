package app.video.call.stream;

/**
 * Holder of a stream listener that the SDK drops on destroy.
 */
public class StreamClient {
    /**
     * Typed as Object, so any listener fits and users must cast it.
     */
    public Object listener;
}
