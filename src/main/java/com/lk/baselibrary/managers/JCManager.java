/*
 * Holds one process-wide Juphoon cloud session: initialize creates the client, media device, call,
 * push and account objects with this instance as their callback, and uninitialize destroys them
 * and nulls the fields. SDK callbacks are turned into EventBus events so screens can react without
 * holding SDK references. Call callbacks classify each JCCallItem by its direction and state
 * codes, plus a reason code on removal, and post answer, ringing, busy, offline or finish events.
 * A successful login also registers push templates, which need the context and push object set by
 * initialize. Many callbacks are deliberately empty.
 */
package com.lk.baselibrary.managers;

import android.content.Context;
import android.util.Log;

import com.juphoon.cloud.JCAccount;
import com.juphoon.cloud.JCAccountCallback;
import com.juphoon.cloud.JCAccountContact;
import com.juphoon.cloud.JCAccountItem;
import com.juphoon.cloud.JCCall;
import com.juphoon.cloud.JCCallCallback;
import com.juphoon.cloud.JCCallItem;
import com.juphoon.cloud.JCClient;
import com.juphoon.cloud.JCClientCallback;
import com.juphoon.cloud.JCGroup;
import com.juphoon.cloud.JCMediaChannel;
import com.juphoon.cloud.JCMediaDevice;
import com.juphoon.cloud.JCMediaDeviceCallback;
import com.juphoon.cloud.JCMediaDeviceVideoCanvas;
import com.juphoon.cloud.JCMessageChannel;
import com.juphoon.cloud.JCPush;
import com.juphoon.cloud.JCPushTemplate;
import com.juphoon.cloud.JCStorage;
import com.cyvabex.cloud.zmf.ZmfVideo;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.R;
import com.lk.baselibrary.constants.Constants;
import com.lk.baselibrary.jcevent.JCCallMessageEvent;
import com.lk.baselibrary.jcevent.JCEvent;
import com.lk.baselibrary.jcevent.JCLoginEvent;
import com.lk.baselibrary.jcevent.JCRemoteOffLineEvent;
import com.lk.baselibrary.jcevent.JCVideoFirstDecodeEvent;
import com.lk.baselibrary.jcevent.JCallAnswterEvent;
import com.lk.baselibrary.jcevent.JCallLocalUserStatusEvent;
import com.lk.baselibrary.jcevent.JCallOutEvent;
import com.lk.baselibrary.jcevent.JCallRemoteUserStatusEvent;
import com.lk.baselibrary.jcevent.JPHoonCallEvent;
import com.lk.baselibrary.jcevent.JRemoteFinishEvent;
import com.lk.baselibrary.jcevent.OnReceiveInviteListener;
import com.lk.baselibrary.utils.LogUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JCManager implements
        JCClientCallback,
        JCCallCallback,
        JCMediaDeviceCallback,
        JCAccountCallback {

    /**
     * These SDK handles are null until initialize and again after uninitialize; storage,
     * messageChannel, mediaChannel and group are only ever set to null in this class.
     */
    public JCClient client;
    public JCMediaDevice mediaDevice;
    public JCPush push;
    public JCStorage storage;
    public JCMessageChannel messageChannel;
    public JCCall call;
    public JCMediaChannel mediaChannel;
    public JCGroup group;
    public JCAccount account;
    /**
     * Kept from initialize so onLogin can read the package name and string resources.
     */
    private Context mContext;

    public OnReceiveInviteListener onReceiveInviteListener;

    /**
     * The holder idiom builds INSTANCE lazily on first getInstance call, and JVM class
     * initialization makes that creation thread-safe without locking.
     */
    private static final class JCManagerHolder {
        private static final JCManager INSTANCE = new JCManager();
    }

    public static JCManager getInstance() {
        return JCManagerHolder.INSTANCE;
    }

    /**
     * Order matters: the client must exist first because the media device, call and push objects
     * are created from it. The result is always true, so a failed SDK creation is not reported
     * through the return value.
     */
    public boolean initialize(Context context, String configJson) {
        mContext = context;
        client = JCClient.create(context, configJson, this, null);
        mediaDevice = JCMediaDevice.create(client, this);
        call = JCCall.create(client, mediaDevice, this);
        push = JCPush.create(client);
        account = JCAccount.create(this);
        // Video angle and rotation listening are set to fixed values once here, and the speaker
        // starts enabled for every call.
        mediaDevice.setVideoAngle(90);

        ZmfVideo.screenOrientation(0);
        ZmfVideo.captureListenRotation(0, 0);
        ZmfVideo.renderListenRotation(0, 0);
        mediaDevice.enableSpeaker(true);
        return true;
    }

    public void setOnReceiveInviteListener(OnReceiveInviteListener onReceiveInviteListener) {
        this.onReceiveInviteListener = onReceiveInviteListener;
    }

    public void uninitialize() {
        // The client check makes a repeat call, or a call before initialize, do nothing. Each
        // module is destroyed before JCClient, except JCAccount, which is destroyed last.
        if (client != null) {
            JCPush.destroy();
            push = null;
            JCStorage.destroy();
            storage = null;
            JCMessageChannel.destroy();
            messageChannel = null;
            JCCall.destroy();
            call = null;
            JCMediaChannel.destroy();
            mediaChannel = null;
            JCMediaDevice.destroy();
            mediaDevice = null;
            JCClient.destroy();
            client = null;
            JCAccount.destroy();
            account = null;
        }
    }

    @Override
    public void onLogin(boolean success, int reason) {
        // One template object is reused: it is filled for MiPush and added, then re-initialized
        // for call pushes and added again.
        if(success){
            JCPushTemplate template = new JCPushTemplate();
            // The user id comes from the logged-in client, so these push templates are registered
            // only after a successful login.
            template.initWithMiPush(mContext.getPackageName(), client.getUserId());
            getInstance().push.addPushInfo(template);

            template.initWithCall(0,
                    getInstance().client.getUserId(), mContext.getString(R.string.call), "0", null);
            getInstance().push.addPushInfo(template);
        }
        // The login event is posted whether or not login succeeded, carrying the SDK reason code.
        EventBus.getDefault().post(new JCLoginEvent(success,reason));
    }

    public JCMediaDevice getMediaDevice() {
        // Recreates the device from the current client whenever the field is null, for example
        // after setMediaDevice(null).
        if (mediaDevice == null) {
            mediaDevice = JCMediaDevice.create(client, this);
        }
        return mediaDevice;
    }

    public void setMediaDevice(JCMediaDevice mediaDevice) {
        this.mediaDevice = mediaDevice;
    }

    @Override
    public void onLogout(int reason) {
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.LOGOUT));
    }

    @Override
    public void onClientStateChange(int state, int previousState) {
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.CLIENT_STATE_CHANGE));
    }

    @Override
    public void onCallItemAdd(JCCallItem item) {
        //视频通话呼出添加就意味着要呼出
        if (item.getDirection()==1 && item.getState()==0) {
            JCallOutEvent event = new JCallOutEvent();
            event.setNowCallOut(true);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * 被呼叫方对方挂断
     * 呼叫方对方无人接听  或者 忙 对方挂断
     * 自己挂断 && 被呼叫方自己没接听 自己挂断
     */
    @Override
    public void onCallItemRemove(JCCallItem item, final int reason, final String errDetail) {
        // This default event is posted at the end of every path except the offline one, which
        // returns early.
        final JRemoteFinishEvent event = new JRemoteFinishEvent();
        LogUtil.d("item",item.getState()+" "+reason);
        // Worked case: direction 1, state 6, reason 8 posts a busy event and then also posts this
        // default event with no call item set.
        if ((item.getDirection() == 1 && item.getState() == 6)
                || (item.getDirection() == 0 && item.getState() == 5)
                || (item.getDirection() == 0 && item.getState() == 7)) {

            // Reason 0 marks a normal hang-up, reported as no longer calling.
            if (reason == 0) {              //通话中,正常挂断
                event.setCalling(false);
                event.setJcCallItem(item);
            } else if (reason == 10 || reason == 11) {//撤销或对方不在线
                JCRemoteOffLineEvent event1 = new JCRemoteOffLineEvent();
                event1.setOffLine(true);
                event1.setJcCallItem(item);
                EventBus.getDefault().post(event1);
                return;
            }else if (item.getDirection() == 1) {
                if (reason == 9 || reason == 8) {
                    //对方忙（reason=8） 自己忙（reason=9）
                    final JRemoteFinishEvent event1 = new JRemoteFinishEvent();
                    event1.setBusy(true);
                    event1.setJcCallItem(item);
                    EventBus.getDefault().post(event1);
                }
            }
        } else if ((item.getDirection() == 1 &&
                item.getState() == 4) ||
                (item.getDirection() == 0 &&
                        item.getState() == 4)) {
            // State 4 in either direction is reported as still calling, with the item attached.
            event.setCalling(true);
            event.setJcCallItem(item);
        } else if ((item.getDirection() == 0 &&
                item.getState() == 100)) {
            event.setCalling(false);
            event.setJcCallItem(item);
        }
        EventBus.getDefault().post(event);
    }


    @Override
    public void onCallItemUpdate(JCCallItem item, JCCallItem.ChangeParam changeParam) {
        if ((item.getDirection() == 1) && (item.getState() == 1)) {
            // nothing to report in this state
        }
        else if ((item.getDirection() == 1) && (item.getState() == 3)) {
            // State 3 posts an answer event for both directions, through this branch and the next.
            JCallAnswterEvent event = new JCallAnswterEvent();
            event.setJcCallItem(item);
            EventBus.getDefault().post(event);
        }
        else if ((item.getDirection() == 0) && (item.getState() == 3)) {
            JCallAnswterEvent event = new JCallAnswterEvent();
            event.setJcCallItem(item);
            EventBus.getDefault().post(event);
        }
        //呼出状态 ringing
        else if ((item.getDirection() == 0) && (item.getState() == 1)) {
            //该状态是呼出状态 对方收到消息状态的回调
            if (!MyApplication.getInstance().isCallIng()){
                //因为视频和语音的推送 在这个回调都会进来 两个都会进 所以写个标志位
                JPHoonCallEvent event = new JPHoonCallEvent();
                // The account id is the text after the first "-": "imei-12345" gives "12345", and
                // an id with no "-" is kept whole because indexOf returns -1.
                String accountId = item.getUserId().substring(item.getUserId().indexOf("-") + 1, item.getUserId().length());
                Log.d("JCCLIENTLOG","accountId:"+accountId);
                event.setVideoImei(accountId);
                // The item's video flag chooses between the video and voice call constants.
                event.setCallType(item.getVideo() ? Constants.VIDEO_CALL : Constants.VOICE_CALL);
                EventBus.getDefault().post(event);
            }
        } else if(item.getVideoNetReceiveStatus() == -3 || item.getVideoNetSendStatus() == -3 ){
            //网络断了
            JRemoteFinishEvent event = new JRemoteFinishEvent();
            if (item.getState() == 3){
                event.setCalling(true);
            }else {
                event.setCalling(false);
            }
            event.setJcCallItem(item);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onMessageReceive(String userId, String message, JCCallItem item) {
        // Peer messages are forwarded unchanged with the sender id and call item.
        EventBus.getDefault().post(new JCCallMessageEvent(userId, message, item));
    }

    @Override
    public void onDtmfReceived(JCCallItem item, int tone) {

    }

    @Override
    public void onCameraUpdate() {
        Log.d("item2", "onCameraUpdate");
    }

    @Override
    public void onVideoError(JCMediaDeviceVideoCanvas videoCanvas) {

    }

    @Override
    public void onRenderReceived(JCMediaDeviceVideoCanvas videoCanvas) {
    }

    @Override
    public void onRenderStart(JCMediaDeviceVideoCanvas videoCanvas) {
        // Posted when rendering starts, carrying the canvas so a screen can show the first decoded
        // frame.
        JCVideoFirstDecodeEvent event = new JCVideoFirstDecodeEvent();
        event.setFirstCode(true);
        event.setJcMediaDeviceVideoCanvas(videoCanvas);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onAudioOutputTypeChange(int audioOutputType) {
    }

    @Override
    public void onNeedKeyFrame() {
    }

    @Override
    public void onMissedCallItem(JCCallItem item) {

    }

    @Override
    public void onOnlineMessageReceive(String userId, String message) {

    }

    @Override
    public void onContactsChange(List<JCAccountContact> contacts) {

    }

    @Override
    public void onRefreshContacts(int i, boolean b, List<JCAccountContact> list, long l, boolean b1) {

    }

    @Override
    public void onQueryUserIdResult(int i, boolean b, Map<String, String> map) {

    }

    @Override
    public void onQueryUserStatusResult(int i, boolean b, List<JCAccountItem> list) {

        // Only the first list item is examined, and a failed or empty result posts nothing.
        if(b && list != null && list.size() != 0){
            JCAccountItem item = list.get(0);
            // The "imei-" prefix selects the remote-user event and "user-" the local-user event;
            // any other prefix posts nothing, and the full list is passed along either way.
            if(item.userId.startsWith("imei-")){
                JCallRemoteUserStatusEvent event = new JCallRemoteUserStatusEvent(b,list);
                // Status 3 counts as online; every other status counts as offline.
                if (item.status == 3){
                    event.setUserOnLine(true);
                }else {
                    event.setUserOnLine(false);
                }
                EventBus.getDefault().post(event);
            }else if(item.userId.startsWith("user-")){
                JCallLocalUserStatusEvent event = new JCallLocalUserStatusEvent(b,list);
                if (item.status == 3){
                    event.setUserOnLine(true);
                }else {
                    event.setUserOnLine(false);
                }
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public void onQueryServerUidResult(int i, boolean b, Map<String, String> map) {

    }

    @Override
    public void onOnlineMessageSendResult(int i, boolean b) {

    }

    @Override
    public void onSetContactDnd(int i, boolean b, int i1) {

    }

    @Override
    public void onDealContact(int i, boolean b, int i1) {

    }
}
