/*
 * Manages connecting and reconnecting. connect stores the host and port and hands a ConnectTask to
 * TaskRunner. The task checks isRetryLimitReached and then either connects through the connector
 * or closes it. SocketListener reacts to session events: a disconnect starts a new connect when
 * the controller allows reconnecting, a login success resets the retry counter, and a kick-out
 * sets kickedOut, which the next ConnectTask clears.
 */
package app.net.session.impl;

import core.TaskRunner;

import app.client.BaseClient;
import app.client.ClientListener;
import app.log.Logger2;
import app.log.LoggerFactory;
import app.net.handler.AuthResponseHandler;
import app.net.session.AuthState;
import app.net.session.ConnectionHandle;
import app.net.session.SessionCallback;
import app.video.call.AppServices;
import app.video.call.CallManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SocketManager implements ConnectionHandle {
    public AtomicBoolean connecting = new AtomicBoolean();
    public AtomicInteger reconnectCount = new AtomicInteger();
    public BaseClient connector;
    public AuthState authState;
    public AtomicBoolean kickedOut = new AtomicBoolean();

    public Logger2 logger = LoggerFactory.getLogger(SocketManager.class);
    public String host;
    public int port;
    /**
     * Taken from the CallManager singleton when the object is built; NettyConnector reads its
     * callState when a connect fails.
     */
    public AppServices controller = CallManager.getInstance().getAppServices();

    public void connect(String host, int port) {
        this.host = host;
        this.port = port;
        // host and port are stored first, so onDisconnected can reconnect to the same address.
        TaskRunner.runInBackground(new ConnectTask(this, host, port));
    }

    public void setConnector(BaseClient connector) {
        this.connector = connector;
    }

    public BaseClient getConnector() {
        return connector;
    }

    public void setAuthState(AuthState authState) {
        this.authState = authState;
    }

    // true once more than three attempts were counted; the counter then starts over
    public static boolean isRetryLimitReached(SocketManager socketManager) {
        // With the counter at 0, 1, 2 or 3 the attempt goes ahead and the counter is raised, so
        // four attempts pass. The fifth sees 4, resets to 0 and reports the limit, so a further
        // cycle of attempts can start after that.
        if (3 < socketManager.reconnectCount.get()) {
            socketManager.reconnectCount.set(0);
            return true;
        } else {
            socketManager.reconnectCount.getAndIncrement();
            return false;
        }
    }

    public class SocketListener implements ClientListener, SessionCallback {

        @Override
        public void onMessage(Object packet) {
            logger.d("onReceive: " + packet);
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
            if (controller.isReconnectEnabled()){
                // Reuses the address from the last connect call, and each reconnect counts toward
                // the retry limit.
                connect(host, port);
            }

        }

        @Override
        public void onError(Throwable throwable) {

            logger.d("onException: " + throwable.toString());
        }

        @Override
        public void onAuthSuccess(AuthResponseHandler authResult) {
            // A successful login resets the counter, so later drops get a full set of attempts.
            reconnectCount.set(0);
        }

        @Override
        public void onAuthFailed() {
        }

        @Override
        public void onKickOut() {
            kickedOut.set(true);
        }
    }
}
