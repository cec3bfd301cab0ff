/*
 * Timer task that sends a room heartbeat for the current room id. Exceptions are caught and
 * printed, because an uncaught exception would cancel the java.util.Timer.
 */
package app.video.call;

import java.util.TimerTask;

public class RoomPollTask extends TimerTask {

    public final AppServices controller;

    public RoomPollTask(AppServices controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            controller.roomClient.sendHeartbeat(controller.roomMessage.getRoomId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
