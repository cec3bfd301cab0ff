package app.net.error;

/**
 * A signalling request failed: not answered with code 200, or answered with an unreadable body.
 */
public class ProtocolException extends RuntimeException {
    /**
     * Without a message, callers learn only that the request failed.
     */
    public ProtocolException() {
        super();
    }

    public ProtocolException(String message) {
        super(message);
    }
}
