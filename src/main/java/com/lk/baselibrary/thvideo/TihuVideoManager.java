/*
 * Wraps a single MoonVideoSDK instance. The first getInstance call creates it and initializes the
 * SDK. login signs in and registers this object for connection and phone status callbacks.
 * PhoneStatusChanged turns an answered incoming call into an OnTihuVideoCallEvent posted on the
 * default EventBus. isDisconnected, set by connect and disConnect, decides whether login does
 * anything.
 */
package com.lk.baselibrary.thvideo;

import android.content.Context;
import android.util.Log;

import com.welmelin.video.MoonVideoSDK;
import com.welmelin.video.callback.ITCallBack;
import com.welmelin.video.callback.PhoneStatusListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 鹈鹕视频单例
 */
public class TihuVideoManager implements MoonVideoSDK.ChatSDKListener, PhoneStatusListener {

    private static final String TAG = "TIHU";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built manager.
     */
    private static volatile TihuVideoManager INSTANCE;
    public boolean isDisconnected;

    private MoonVideoSDK mMoonVideoSDK;

    /**
     * The context only reaches the SDK here; later getInstance calls ignore their context
     * argument.
     */
    private TihuVideoManager(Context context) {

        mMoonVideoSDK = MoonVideoSDK.getInstance(context);
        mMoonVideoSDK.init("YOUR_APP_ID", "YOUR_APP_KEY");
    }

    public static TihuVideoManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (TihuVideoManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TihuVideoManager(context);
                }
            }
        }
        return INSTANCE;
    }

    //以手机唯一的标识符登录
    public void login(String acount) {
        // The flag starts false, so the first login proceeds. After a disConnect callback, login
        // does nothing until connect clears the flag.
        if (!isDisconnected) {
            mMoonVideoSDK.loginChatSDK(acount);
            mMoonVideoSDK.setChatSDKListener(this);
            // Every login call hands this object to addPhoneStatusListener again.
            mMoonVideoSDK.addPhoneStatusListener(this);
        }
    }

    /**
     * removeListener and addListener only detach and re-attach the phone status callbacks; the
     * ChatSDKListener stays registered.
     */
    public void removeListener() {
        mMoonVideoSDK.removePhoneStatusListener(this);
    }

    public void addListener() {
        mMoonVideoSDK.addPhoneStatusListener(this);
    }


    @Override
    public void phoneTypeChage() {

    }

    @Override
    public void settime(int time) {

    }

    @Override
    public void connect() {
        isDisconnected = false;
        Log.e(TAG, "鹈鹕视频登入成功");
    }

    @Override
    public void disConnect() {
        isDisconnected = true;
        Log.e(TAG, "鹈鹕视频断开连接");
    }

    //type 0挂断 1接听 5未接听
    //code  0 来电 1界面打开 2正常 3对方无网络
    @Override
    public void PhoneStatusChanged(int type, int code, String uid) {
        if (type == 1) {
            // An event is posted only for an answered call that the SDK reports as incoming; every
            // other type and code is only logged.
            if (mMoonVideoSDK.isCallIn()) {
                int callType = mMoonVideoSDK.getPhoneType();//1:视频 2:音频 0:文本
                int direction = mMoonVideoSDK.isCallOut() ? 1 : 2;//1:外呼 2:来电
                OnTihuVideoCallEvent event = new OnTihuVideoCallEvent();
                event.callType = callType;
                event.direction = direction;
                event.remoteUid = uid;
                // Only direction, callType and remoteUid are set, so subscribers see defaults in
                // the other fields.
                EventBus.getDefault().post(event);
            }
        }

        Log.e(TAG, "======PhoneStatusChanged======: " + type + " " + code + " " + uid);
    }

    public void callVideo(String acount, ITCallBack callBack) {
        // Passes a fixed 1 as the second startCalling argument and hands callBack straight to the
        // SDK.
        mMoonVideoSDK.startCalling(acount, 1, callBack);
    }

    public MoonVideoSDK getmMoonVideoSDK() {
        return mMoonVideoSDK;
    }

    public void checkUserOnline(String imei, MoonVideoSDK.UserOnlineListener listener) {
        mMoonVideoSDK.checkUserOnline(imei, listener);
    }
}
