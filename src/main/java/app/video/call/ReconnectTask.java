/*
 * Ready listener on the RoomClient. It always resets the retry counter, and only when the
 * controller is not stopped does it mark status and online and then connect the controller's
 * connector.
 */
package app.video.call;

import app.net.error.RoomClient;

public class ReconnectTask extends RoomClient.ReadyListener {
    public final ConnectTask owner;

    public ReconnectTask(ConnectTask owner) {
        this.owner = owner;
    }

    @Override
    public void onReady() {
        owner.controller.retryCount.set(0);
        if(!owner.controller.stopped) {
            owner.controller.setStatus(true);
            owner.controller.setOnline(true);
            owner.controller.connector.connect();
        }
    }
}
