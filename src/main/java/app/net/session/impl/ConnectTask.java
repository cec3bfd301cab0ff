/*
 * One connection attempt, run as a Callable. Each call counts toward SocketManager's retry limit.
 * Past the limit it closes the client; otherwise it clears the session flags and connects to the
 * stored host and port. It always returns null.
 */
package app.net.session.impl;

import java.util.concurrent.Callable;

public class ConnectTask implements Callable {

    public final String host;
    public final int port;
    public final SocketManager socketManager;

    public ConnectTask(SocketManager socketManager, String host, int port) {
        this.socketManager = socketManager;
        this.host = host;
        this.port = port;
    }

    @Override
    public Object call() {
        if (SocketManager.isRetryLimitReached(socketManager)) {
            // too many attempts: close the client instead of retrying
            socketManager.connector.close();
        } else {
            // Both flags are cleared before every attempt, so a new session does not start out
            // marked as kicked out.
            socketManager.connecting.set(false);
            socketManager.kickedOut.set(false);
            try {
                socketManager.connector.connect(host, port, new ConnectCallback(this));
            } catch (RuntimeException e) {
                e.printStackTrace();
                // A RuntimeException from connect schedules another attempt, and that attempt
                // counts toward the retry limit again.
                socketManager.connect(host, port);
            }
        }
        return null;
    }
}
