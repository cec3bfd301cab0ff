package com.sydetia.studentcard.guard.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lk.baselibrary.utils.NetWorkUtil;

/**
 * Connectivity receiver: tells its listener when the network is lost and when it comes back.
 */
public class NoNetReceiver extends BroadcastReceiver {

    private OnNoNetListener onNoNetListener;
    private boolean netLost;

    public void setOnNoNetListener(OnNoNetListener onNoNetListener) {
        this.onNoNetListener = onNoNetListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that come before a listener is set are dropped without touching netLost, so a
        // loss during that time never leads to doReNet.
        if (onNoNetListener == null) {
            return;
        }
        if (!NetWorkUtil.isNetConnected(context)) {
            // doOnNotNet fires on every disconnected broadcast, not just the first.
            netLost = true;
            onNoNetListener.doOnNotNet();
        } else if (netLost) {
            netLost = false;
            onNoNetListener.doReNet();
        }
    }

    public interface OnNoNetListener {
        void doOnNotNet();

        void doReNet();
    }
}
