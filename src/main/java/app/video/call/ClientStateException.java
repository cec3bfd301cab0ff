/*
 * Unchecked exception for client state errors. It carries message texts for the push and video
 * clients: not connected, not connected on the main thread, repeated disconnect and repeated
 * close. The constructors pass their arguments straight to RuntimeException, so callers pick a
 * constant as the message.
 */
package app.video.call;

public class ClientStateException extends RuntimeException {

    public  static final String UN_CONNECTED = "push client not connect";
    public static final String MAIN_THREAD = "push client not connect in MainThread";
    public static final String REPEAT_DISCONNECT = "push client repeat disconnect";
    public static final String REPEAT_CLOSE = "push client repeat close";


    public static final String VIDEO_UN_CONNECTED = "video client not connect";
    public static final String VIDEO_MAIN_THREAD = "video client not connect in MainThread";
    public static final String VIDEO_REPEAT_DISCONNECT = "video client repeat disconnect";
    public static final String VIDEO_REPEAT_CLOSE = "video client repeat close";

    public ClientStateException() {
        super();
    }

    public ClientStateException(String msg) {
        super(msg);
    }

    public ClientStateException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public ClientStateException(Throwable cause) {
        super(cause);
    }
}
