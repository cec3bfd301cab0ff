/*
 * Callable that starts an outgoing call. It creates a room, builds RoomInfo from the room's id,
 * host and kv list, and connects to the media server with a DialCallback that carries the dial on.
 * It always returns null. Any exception sets the state to idle, reports -1 and resets the
 * controller.
 */
package app.video.call;

import app.media.room.RoomInfo;

import com.welmelin.video.PhoneStatus;
import com.welmelin.video.callback.ITCallBack;

import java.util.concurrent.Callable;

public class DialTask implements Callable {

    public final AppServices controller;
    public final String userId;
    public final String nickname;
    public final int chatType; // 1:视频聊天，2:语音聊天
    public final ITCallBack callback;

    public DialTask(AppServices controller, String userId, String nickname, int chatType, ITCallBack callback) {

        this.controller = controller;
        this.userId = userId;
        this.nickname = nickname;
        this.chatType = chatType;
        this.callback = callback;
    }

    @Override
    public Object call() {
        // Each step waits on the one before. createRoom().get() blocks until the room exists, and
        // the media connect uses the controller's roomId set by ConnectTask.
        try {
            // 创建房间
            controller.roomMessage = controller.roomClient.createRoom().get();

            // 音视频服务器信息
            controller.roomInfo = new RoomInfo(controller.roomMessage.getRoomId(),
                    controller.roomMessage.getRoomHost(), controller.roomMessage.getKvList());

            // 连接视频服务器
            controller.videoConnector.connect(
                    controller.roomInfo.getHost(), controller.roomInfo.getPort(),
                    controller.roomId, controller.roomMessage.getRoomId(),
                    new DialCallback(this)
            );
        } catch (Exception e) {
            e.printStackTrace();
            controller.callState = PhoneStatus.PHONE_IDLE;
            callback.onError(-1, "拨打失败");
            controller.resetState();
        }

        return null;
    }
}
