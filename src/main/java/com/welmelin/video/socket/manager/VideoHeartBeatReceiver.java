package com.welmelin.video.socket.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.net.session.Heartbeat;
import app.net.session.impl.HeartBeatManager;

/**
 * Handles heartbeat broadcasts for the given connection.
 */
public class VideoHeartBeatReceiver extends BroadcastReceiver {

    public Heartbeat connection;


    public VideoHeartBeatReceiver(Heartbeat connection) {
        this.connection = connection;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The held connection must be a HeartBeatManager, or this cast throws ClassCastException.
        HeartBeatManager connection = (HeartBeatManager) this.connection;
        connection.logger.getClass();
    }
}
