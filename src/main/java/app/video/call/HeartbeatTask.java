/*
 * Timer task that calls the controller's onHeartbeat on each tick and then increments
 * heartbeatCount.
 */
package app.video.call;

import java.util.TimerTask;

public class HeartbeatTask extends TimerTask {

    public final AppServices controller;

    public HeartbeatTask(AppServices controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.onHeartbeat();
        controller.heartbeatCount++;
    }
}
