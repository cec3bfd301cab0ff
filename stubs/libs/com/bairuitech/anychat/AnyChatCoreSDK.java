/* Stand-in for the AnyChat SDK (vendor library with native code, not served): a plain replacement with only the members the app calls. */
package com.bairuitech.anychat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The AnyChat core. The AnyChat cloud is a vendor server and is not rebuilt: connecting and logging in
 * succeed locally and are reported to the listeners on the main thread as the SDK does; the only other
 * users online are those a run logs in on the other side (AnyChatCloud), with whom calls are signalled;
 * no room holds anyone else and no media flows. SDK options, camera and microphone state are kept.
 */
public class AnyChatCoreSDK {

    public static final CameraHelper mCameraHelper = new CameraHelper();
    private static final Map<Integer, Integer> options = new HashMap<>();
    static AnyChatCoreSDK instance;

    public final VideoHelper mVideoHelper = new VideoHelper();
    public final SensorHelper mSensorHelper = new SensorHelper();

    private final Handler main = new Handler(Looper.getMainLooper());
    private AnyChatBaseEvent baseEvent;
    private AnyChatVideoCallEvent videoCallEvent;
    private AnyChatUserInfoEvent userInfoEvent;
    private AnyChatStateChgEvent stateChgEvent;
    private boolean connected;
    private int selfId = -1;
    private String selfName;
    private int roomId = -1;
    private final Map<Integer, int[]> devices = new HashMap<>();
    private String capture = "Front";

    public static synchronized AnyChatCoreSDK getInstance(Context context) {
        if (instance == null) {
            instance = new AnyChatCoreSDK();
        }
        return instance;
    }

    public static int SetSDKOptionInt(int option, int value) {
        options.put(option, value);
        return 0;
    }

    public static int GetSDKOptionInt(int option) {
        Integer value = options.get(option);
        return value == null ? 0 : value;
    }

    public void SetBaseEvent(AnyChatBaseEvent e) {
        baseEvent = e;
    }

    public void SetVideoCallEvent(AnyChatVideoCallEvent e) {
        videoCallEvent = e;
    }

    public void SetUserInfoEvent(AnyChatUserInfoEvent e) {
        userInfoEvent = e;
    }

    public void SetStateChgEvent(AnyChatStateChgEvent e) {
        stateChgEvent = e;
    }

    /** Drops every listener that is the given object. */
    public void removeEvent(Object o) {
        if (baseEvent == o) baseEvent = null;
        if (videoCallEvent == o) videoCallEvent = null;
        if (userInfoEvent == o) userInfoEvent = null;
        if (stateChgEvent == o) stateChgEvent = null;
    }

    /**
     * Does nothing here and ignores both arguments; the real SDK sets up its native core.
     */
    public int InitSDK(int osVersion, int flags) {
        return 0;
    }

    public int Connect(String address, int port) {
        connected = true;
        main.post(() -> {
            if (baseEvent != null) baseEvent.OnAnyChatConnectMessage(true);
        });
        return 0;
    }

    public int LoginEx(String nickName, final int userId, String strUserId, String appId, int timestamp, String sigStr, String param) {
        final int error = connected && sigStr != null ? 0 : 200;
        if (error == 0) {
            selfId = userId;
            selfName = nickName;
        }
        main.post(() -> {
            if (baseEvent != null) baseEvent.OnAnyChatLoginMessage(userId, error);
        });
        return 0;
    }

    public int Logout() {
        selfId = -1;
        selfName = null;
        roomId = -1;
        connected = false;
        return 0;
    }

    public void Release() {
        Logout();
        baseEvent = null;
        videoCallEvent = null;
        userInfoEvent = null;
        stateChgEvent = null;
        instance = null;
    }

    private boolean isSelf(int userId) {
        return userId == -1 || (selfId != -1 && userId == selfId);
    }

    /** 1 when the user is online; only this client's logged-in user can be. */
    public int QueryUserStateInt(int userId, int infoName) {
        return isSelf(userId) && selfName != null ? 1 : 0;
    }

    /** Asks the cloud about a user: this client's own user and the other side's are online (205 = offline). */
    public String QueryInfoFromServer(int infoName, String json, int flags) {
        boolean other = AnyChatCloud.users.keySet().stream().anyMatch(id -> json.contains("\"userid\":" + id + "}"));
        return other || json.contains("\"userid\":" + selfId) && selfName != null ? "{\"errorcode\":0}" : "{\"errorcode\":205}";
    }

    public String GetUserName(int userId) {
        return isSelf(userId) && selfName != null ? selfName : "";
    }

    /**
     * Call signalling (1 request, 2 reply, 4 end) with a user of the other side (AnyChatCloud), who
     * hears it; a reply without error starts the call (3) on both sides in a new room, an end ends it on
     * both. A user who is not logged in there hears nothing.
     */
    public int VideoCallControl(int eventType, int userId, int errorCode, int flags, int param, String userStr) {
        if (selfName == null) {
            return 200;
        }
        final AnyChatVideoCallEvent other = AnyChatCloud.users.get(userId);
        if (other != null) {
            final boolean start = eventType == 2 && errorCode == 0;
            final int type = start ? 3 : eventType;
            final int room = start ? ++AnyChatCloud.rooms : param;
            final int self = selfId;
            main.post(() -> other.OnAnyChatVideoCallEvent(type, self, errorCode, flags, room, userStr));
            if (start || eventType == 4) {
                main.post(() -> {
                    if (videoCallEvent != null) videoCallEvent.OnAnyChatVideoCallEvent(type, userId, 0, flags, room, "");
                });
            }
        }
        return 0;
    }

    /** A call request of the other side's user to this client's user. */
    boolean ring(final int userId, int target, final String userStr) {
        if (selfName == null || target != selfId) {
            return false;
        }
        main.post(() -> {
            if (videoCallEvent != null) videoCallEvent.OnAnyChatVideoCallEvent(1, userId, 0, 0, 0, userStr);
        });
        return true;
    }

    public int EnterRoom(final int roomId, String password) {
        final int error = selfName == null ? 200 : 0;
        if (error == 0) {
            this.roomId = roomId;
        }
        main.post(() -> {
            if (baseEvent != null) baseEvent.OnAnyChatEnterRoomMessage(roomId, error);
        });
        return 0;
    }

    public int LeaveRoom(int roomId) {
        this.roomId = -1;
        devices.clear();
        return 0;
    }

    private int[] device(int userId) {
        int key = isSelf(userId) ? -1 : userId;
        int[] state = devices.get(key);
        if (state == null) {
            state = new int[2];
            devices.put(key, state);
        }
        return state;
    }

    /** Opens (1) or closes (0) a user's camera; only this client's own camera exists. */
    public int UserCameraControl(int userId, int open) {
        if (isSelf(userId)) device(-1)[0] = open == 0 ? 0 : 2;
        return 0;
    }

    public int UserSpeakControl(int userId, int open) {
        if (isSelf(userId)) device(-1)[1] = open;
        return 0;
    }

    /** 2 = the camera is open. */
    public int GetCameraState(int userId) {
        return isSelf(userId) ? device(-1)[0] : 0;
    }

    /**
     * Always 0 here, as no media flows; the real SDK gives the user's video size.
     */
    public int GetUserVideoWidth(int userId) {
        return 0;
    }

    public int GetUserVideoHeight(int userId) {
        return 0;
    }

    public int GetUserSpeakVolume(int userId) {
        return 0;
    }

    public String[] EnumVideoCapture() {
        return new String[]{"Front", "Back"};
    }

    public String GetCurVideoCapture() {
        return capture;
    }

    public int SelectVideoCapture(String name) {
        capture = name;
        return 0;
    }

    /**
     * Nothing is drawn here; the real SDK shows the user's video on the surface within these
     * bounds.
     */
    public int SetVideoPos(int userId, Surface surface, int left, int top, int right, int bottom) {
        return 0;
    }

    /** Java-side camera capture. */
    public static class CameraHelper implements SurfaceHolder.Callback {
        private int camera;

        public void SetContext(Context context) {
        }

        public int GetCameraNumber() {
            return 2;
        }

        public void SelectVideoCapture(int index) {
            camera = index;
        }

        public void SwitchCamera() {
            camera = 1 - camera;
        }

        public void setCameraDisplayOrientation() {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }

    /** Java-side video display: surfaces bound to users. */
    public static class VideoHelper {
        private final Map<Integer, Integer> users = new HashMap<>();
        private int next;

        public int bindVideo(SurfaceHolder holder) {
            return next++;
        }

        public void SetVideoUser(int index, int userId) {
            users.put(index, userId);
        }
    }

    public static class SensorHelper {
        public void InitSensor(Context context) {
        }
    }
}
