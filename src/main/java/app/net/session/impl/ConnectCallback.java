package app.net.session.impl;

import app.video.callback.Callback2;

/**
 * Carries the task so a failed connect can reach its SocketManager and controller.
 */
public class ConnectCallback implements Callback2 {

    public final ConnectTask connectTask;

    public ConnectCallback(ConnectTask connectTask) {
        this.connectTask = connectTask;
    }

}
