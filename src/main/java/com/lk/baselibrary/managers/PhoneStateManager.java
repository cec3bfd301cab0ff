package com.lk.baselibrary.managers;

import android.content.Context;
import android.telephony.PhoneStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统电话状态监听：注册到 TelephonyManager（LISTEN_CALL_STATE）后，把来电、接听、挂断转给各回调
 */
public class PhoneStateManager extends PhoneStateListener {

    private final List<PhoneStateCallback> callbacks = new ArrayList<>();

    public PhoneStateManager(Context context) {
        super();
    }

    public void addStateCallback(PhoneStateCallback callback) {
        // Null and duplicates are ignored, so each callback runs once per state change.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeStateCallback(PhoneStateCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        // Walks a copy, so a callback may add or remove callbacks while the change is being
        // dispatched.
        for (PhoneStateCallback callback : new ArrayList<>(callbacks)) {
            callback.onCallStateChanged(state, phoneNumber);
        }
    }

    public interface PhoneStateCallback {
        void onCallStateChanged(int state, String incomingNumber);
    }
}
