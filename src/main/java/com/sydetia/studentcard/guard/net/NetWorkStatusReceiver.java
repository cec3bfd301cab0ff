package com.sydetia.studentcard.guard.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lk.baselibrary.utils.NetWorkUtil;

/**
 * Connectivity receiver: with the network up, has its listener refresh the watches.
 */
public class NetWorkStatusReceiver extends BroadcastReceiver {

    private final RefreshDeviceListener listener;

    public NetWorkStatusReceiver(RefreshDeviceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a connected state triggers a refresh, and every connected broadcast refreshes
        // again. A lost network is ignored here.
        if (NetWorkUtil.isNetConnected(context)) {
            listener.refreshDevices();
        }
    }

    public interface RefreshDeviceListener {
        void refreshDevices();
    }
}
