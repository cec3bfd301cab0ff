/*
 * Starts a room connection and listens once for the auth result. connect writes uid and roomId
 * into the shared AuthManager and host and port into the SocketManager from CallManager. It then
 * runs a ConnectTask in the background and registers a one-shot SessionCallback. On success the
 * callback turns the server time into a local clock offset, stores it in CallManager and passes
 * the response on; on failure it reports -1. In every outcome the callback removes itself.
 */
package app.client.connect;

import app.net.handler.AuthResponseHandler;
import app.net.session.AuthState;
import app.net.session.Heartbeat;
import app.net.session.SessionCallback;
import app.net.session.impl.AuthManager;
import app.net.session.impl.ConnectTask;
import app.net.session.impl.SocketManager;
import app.video.call.CallManager;
import app.video.callback.ResultCallback;

import core.TaskRunner;

/**
 * 作为Client端部分的API，封装client
 *
 * 该类负责连接房间客户端服务，并监听认证结果
 */
public class VideoConnector {

    public AuthState authState;
    public Heartbeat heartbeat;

    /**
     * Takes the auth state and heartbeat from the CallManager singleton; connect casts authState
     * to AuthManager, so any other type fails there with ClassCastException.
     */
    public VideoConnector() {
        this.authState = CallManager.getInstance().getAuthState();
        this.heartbeat = CallManager.getInstance().getHeartbeat();
    }

    public void connect(String host, int port, String uid, String roomId, ResultCallback<AuthResponseHandler> callback) {
        ((AuthManager) authState).roomId = roomId;
        ((AuthManager) authState).uid = uid;
        // 建立连接
        SocketManager socket = (SocketManager) CallManager.getInstance().socketManager;
        socket.host = host;
        socket.port = port;
        TaskRunner.runInBackground(new ConnectTask(socket,host,port));

        SessionCallback authListener = new SessionCallback() {

            @Override
            public void onAuthSuccess(AuthResponseHandler res) {
                // Both branches compute server time minus local time: local 1000 and server 800
                // give -(1000-800) = -200, while local 800 and server 1000 give 200.
                long currentTimeMillis = System.currentTimeMillis();
                long millis = res.serviceTime;
                if (currentTimeMillis > millis) {
                    currentTimeMillis = -(currentTimeMillis - millis);
                } else {
                    currentTimeMillis = millis - currentTimeMillis;
                }
                // The response's serviceTime is overwritten with the offset before the callback
                // sees it.
                res.serviceTime = currentTimeMillis;
                CallManager.getInstance().timeDiff = currentTimeMillis;
                callback.accept(res);
                ((AuthManager) authState).listeners.remove(this);
            }

            // A kick-out removes the callback without notifying the caller.
            @Override
            public void onKickOut() {
                ((AuthManager) authState).listeners.remove(this);
            }

            @Override
            public void onAuthFailed() {
                // Failure goes through onResult with -1 instead of accept.
                callback.onResult(-1);
                ((AuthManager) authState).listeners.remove(this);
            }
        };
        ((AuthManager) authState).listeners.add(authListener);
    }
}
