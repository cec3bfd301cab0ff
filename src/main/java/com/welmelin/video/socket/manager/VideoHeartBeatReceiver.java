package com.welmelin.video.socket.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.net.session.Heartbeat;
import app.net.session.impl.HeartBeatManager;

/**
 * Handles heartbeat broadcasts for the given heartbeat manager.
 */
public class VideoHeartBeatReceiver extends BroadcastReceiver {

    public Heartbeat heartbeat;


    public VideoHeartBeatReceiver(Heartbeat heartbeat) {
        this.heartbeat = heartbeat;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The held heartbeat must be a HeartBeatManager, or this cast throws ClassCastException.
        HeartBeatManager manager = (HeartBeatManager) heartbeat;
        manager.logger.getClass();
    }
}
