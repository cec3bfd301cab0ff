/*
 * Callable that stores roomId as the config uid and then creates or reuses the shared RoomClient
 * under a class lock. It attaches a ReconnectTask as the client's ready listener and connects. It
 * always returns null; if connect throws, the controller state is reset.
 */
package app.video.call;

import app.net.error.RoomClient;
import app.net.error.SdkConfig;

import java.util.concurrent.Callable;

public class ConnectTask implements Callable {
    public final String roomId;
    public final AppServices controller;

    public ConnectTask(AppServices controller, String roomId) {
        this.controller = controller;
        this.roomId = roomId;
    }

    @Override
    public Object call() {
        // 设置用户ID
        SdkConfig sdkConfig = controller.config;
        sdkConfig.uid = roomId;


        if(controller.roomClient == null) {
            RoomClient client;
            // The check is repeated under the lock, so racing tasks still create only one
            // RoomClient.
            synchronized (RoomClient.class) {
                if (RoomClient.instance == null) {
                    RoomClient.instance = new RoomClient(sdkConfig);
                }
                client = RoomClient.instance;
            }
            controller.roomClient = client;
            controller.roomClient.setReadyListener(new ReconnectTask(this));
        }


        try {
            controller.roomClient.connect();
            // roomId is recorded only after connect returns without throwing.
            controller.roomId = roomId;
        } catch (Exception e) {
            e.printStackTrace();
            controller.resetState();
        }

        return  null;
    }
}
