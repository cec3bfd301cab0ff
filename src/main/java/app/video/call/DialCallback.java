/*
 * Continues an outgoing call once the media server connection reports back. Failure sets the
 * controller to idle and reports -1. Success builds the invite from the callee's uid and key-value
 * participants and sends it while the controller is still in PHONE_CALL_BEFORE. It then reports a
 * rejection, cancels, or moves to PHONE_CALL and arms a timeout and a room poll. Any exception
 * along the way sets the state to idle and reports -1.
 */
package app.video.call;

import android.text.TextUtils;

import room.RoomProtos.Participant;
import app.video.callback.BaseCallback;

import com.welmelin.video.PhoneStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class DialCallback extends BaseCallback {

    public final DialTask dialTask;

    public DialCallback(DialTask dialTask) {
        this.dialTask = dialTask;
    }

    @Override
    public void onFailure(Object response) {
        dialTask.controller.callState = PhoneStatus.PHONE_IDLE;
        dialTask.callback.onError(-1, "拨打失败");
    }

    @Override
    public void onSuccess(Object response) {
        // 呼叫【附带参数】
        List<String> dstUidsList = new ArrayList<>();
        dstUidsList.add(dialTask.userId);
        // peerId is set before the invite, so it holds the callee even when the invite fails.
        dialTask.controller.peerId = dialTask.userId;
        List<Participant> live_participant = new ArrayList<>();
        live_participant.add(Participant.newBuilder()
                .setKey("servers").setVal(dialTask.controller.roomMessage.getRoomHost()).build());
        live_participant.add(Participant.newBuilder()
                .setKey("roomId").setVal(dialTask.controller.roomMessage.getRoomId()).build());
        live_participant.add(Participant.newBuilder()
                .setKey("plat").setVal("smart").build());
        // The nick entry is added only for a non-empty nickname. chattype is voice for PHONE_AUDIO
        // and video for any other type.
        if (!TextUtils.isEmpty(dialTask.nickname))
            live_participant.add(Participant.newBuilder()
                    .setKey("nick").setVal(dialTask.nickname).build());

        if (dialTask.chatType == PhoneStatus.PHONE_AUDIO) {
            live_participant.add(Participant.newBuilder()
                    .setKey("chattype").setVal("voice").build());
        } else {
            live_participant.add(Participant.newBuilder()
                    .setKey("chattype").setVal("video").build());
        }

        try {
            // Outside PHONE_CALL_BEFORE nothing is sent and the callback is not called.
            if (dialTask.controller.callState == PhoneStatus.PHONE_CALL_BEFORE) {
                // get() blocks until the invite reply arrives, and the reply replaces roomMessage.
                dialTask.controller.roomMessage =
                        dialTask.controller.roomClient.invite(dialTask.controller.roomMessage.getRoomId(),
                                dialTask.controller.roomMessage.getRoomHost(),
                                dstUidsList, live_participant).get();
                // An empty uid list means the invite reached no one. The kv entry keyed by the
                // callee's uid is parsed as an integer, and 7 or 8 is reported with that code. Any
                // other value, or no matching entry, falls through to a hang-up and -1. A
                // non-numeric value throws and ends in the catch below.
                if (dialTask.controller.roomMessage.getUidsList().size() == 0) {
                    dialTask.controller.callState = PhoneStatus.PHONE_IDLE;
                    for (Participant participant : dialTask.controller.roomMessage.getKvList()) {
                        if (!participant.getKey().equals(dialTask.userId)) {
                            continue;
                        } else {
                            if (Integer.parseInt(participant.getVal()) == 7) {
                                dialTask.callback.onError(7, "对方正忙");
                                return;
                            }
                            if (Integer.parseInt(participant.getVal()) == 8) {
                                dialTask.callback.onError(8, "对方不在线");
                                return;
                            }
                        }
                    }
                    dialTask.controller.roomClient.hangUp(dialTask.controller.roomMessage.getRoomId(),
                            new ArrayList<>());
                    dialTask.callback.onError(-1, "拨打失败");
                    return;
                }
                // The state is checked again after the blocking invite. If it changed while
                // waiting, the room invite is cancelled instead of ringing, and the callback is
                // not called.
                if (dialTask.controller.callState != PhoneStatus.PHONE_CALL_BEFORE) {
                    try {
                        dialTask.controller.roomClient.cancel(dialTask.controller.roomMessage.getRoomId());
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The state becomes PHONE_CALL before onSuccess. timeoutRunnable is then
                    // posted to run after 60000 ms, and a poll timer is created only if none
                    // exists; it first fires after 20000 ms and repeats every 20000 ms.
                    dialTask.controller.callState = PhoneStatus.PHONE_CALL;
                    dialTask.callback.onSuccess();

                    // 处理超时未通话
                    dialTask.controller.handler.postDelayed(dialTask.controller.timeoutRunnable, 60000L);

                    // 启动心跳
                    if(dialTask.controller.pollTimer == null) {
                        dialTask.controller.pollTimer = new Timer();
                        dialTask.controller.pollTimer.schedule(new RoomPollTask(dialTask.controller),
                                20000L, 20000L);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialTask.controller.callState = PhoneStatus.PHONE_IDLE;
            dialTask.callback.onError(-1, "拨打失败");
        }
    }
}
