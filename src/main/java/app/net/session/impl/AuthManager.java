/*
 * Tracks the login state of the connection and reports each change to the registered
 * SessionCallback listeners. When the connection comes up, AuthConnectionCallback sends an
 * IdentityPacket built from uid and roomId through the connector, on a new thread. The result is
 * then fed to setAuthStatus, which moves the shared status and notifies the listeners. A
 * disconnect puts the status back to UnAuth. uid, roomId and connector have to be set before a
 * connection becomes active.
 */
package app.net.session.impl;

import app.client.BaseClient;
import app.client.ClientListener;
import app.log.Logger2;
import app.log.LoggerFactory;
import app.net.handler.AuthResponseHandler;
import app.net.session.AuthState;
import app.net.session.AuthState.AuthStatus;
import app.net.session.SessionCallback;
import app.protocol.factory.IdentityPacket;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class AuthManager implements AuthState {
    public Logger2 logger = LoggerFactory.getLogger(AuthManager.class);
    /**
     * Atomic because it is written both from the login thread that onConnected starts and from
     * callers of setAuthStatus.
     */
    public AtomicReference<AuthStatus> status = new AtomicReference(AuthStatus.UnAuth);
    /**
     * Iteration works on a snapshot, so listeners can be added while a notification loop runs.
     */
    public List<SessionCallback> listeners = new CopyOnWriteArrayList<>();

    public String uid;
    public String roomId;
    public BaseClient connector;

    public void setConnector(BaseClient connector) {
        this.connector = connector;
    }

    public void setAuthStatus(AuthStatus authStatus, AuthResponseHandler authResult) {
        // This is checked before the duplicate test, so AuthUnLogin notifies failure every time it
        // arrives and leaves the status at AuthError, never at AuthUnLogin.
        if (AuthStatus.AuthUnLogin.equals(authStatus)) {
            notifyAuthFailed();
            return;
        }

        // A repeated status is dropped. For example, two AuthSuccess calls in a row notify
        // listeners once, and AuthError while already at AuthError notifies no one.
        if (status.get().equals(authStatus)) {
            return;
        }

        if (AuthStatus.AuthSuccess.equals(authStatus)) {
            status.set(AuthStatus.AuthSuccess);
            for (SessionCallback listener : listeners) {
                listener.onAuthSuccess(authResult);
            }
        } else if (AuthStatus.AuthError.equals(authStatus)) {

            notifyAuthFailed();

        } else if (AuthStatus.KickOut.equals(authStatus)) {
            status.set(AuthStatus.KickOut);
            for (SessionCallback listener : listeners) {
                listener.onKickOut();
            }
        } else {
            // Only UnAuth gets here, and only when the current status is something else.
            throw new UnsupportedOperationException("Unsupported");
        }
    }

    public final void notifyAuthFailed() {
        status.set(AuthStatus.AuthError);
        for (SessionCallback listener : listeners) {
            listener.onAuthFailed();
        }
    }

    public class AuthConnectionCallback implements ClientListener {

        @Override
        public void onMessage(Object packet) {
        }

        @Override
        public void onConnected() {
            // login runs on its own thread, so the send does not hold up the caller of
            // onConnected.
            new Thread(()->{
                login();
            }).start();
        }

        @Override
        public void onDisconnected() {
            status.set(AuthStatus.UnAuth);
        }

        @Override
        public void onError(Throwable throwable) {

            logger.d("onException: " + throwable.toString());

            // Listeners hear of a failure here, but unlike notifyAuthFailed the status is left
            // unchanged.
            for (SessionCallback listener : listeners) {
                listener.onAuthFailed();
            }
        }

        private void login(){
            // Resetting to UnAuth before sending means the reply's AuthSuccess is not dropped by
            // the duplicate check, even if the previous session had also succeeded.
            status.set(AuthStatus.UnAuth);
            IdentityPacket identity = new IdentityPacket(uid, roomId);
            connector.send(identity);

            logger.d("login: uid ="+uid +"  roomId = " +roomId);
        }
    }
}
