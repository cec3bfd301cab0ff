/*
 * Keeps a heartbeat going with a repeating wake-up alarm that broadcasts an intent to a
 * VideoHeartBeatReceiver, which is given this manager. start registers the receiver, guarded by
 * the registered flag, and arms the alarm. stop unregisters the receiver and cancels the alarm.
 * HeartBeatCallback ties this to session events: start on connect and on login success, stop on
 * disconnect. The connector and auth state are taken from CallManager when the object is built.
 */
package app.net.session.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.client.BaseClient;
import app.client.ClientListener;
import app.log.Logger2;
import app.log.LoggerFactory;
import app.net.handler.AuthResponseHandler;
import app.net.session.AuthState;
import app.net.session.Heartbeat;
import app.net.session.SessionCallback;
import app.video.call.CallManager;

import com.welmelin.video.socket.manager.VideoHeartBeatReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public class HeartBeatManager implements Heartbeat {
    public BaseClient connector;
    public AuthState authState;
    public AlarmManager alarmManager;
    public PendingIntent pendingIntent;
    public AtomicBoolean registered;
    public VideoHeartBeatReceiver receiver;
    public Logger2 logger = LoggerFactory.getLogger(HeartBeatManager.class);

    public Context context;

    public HeartBeatManager(Context context) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        connector=CallManager.getInstance().getVideoClient();
        authState=CallManager.getInstance().getAuthState();

        Intent intent = new Intent("com.timoon.videolib_send_heartbeat");
        // The action here matches the filter in start, so the alarm's broadcast reaches the
        // receiver registered there.
        pendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, 0);
        registered = new AtomicBoolean();

        receiver=new VideoHeartBeatReceiver(this);
    }

    public void start() {
        // Without this guard the receiver would be registered twice, since start runs both on
        // connect and on login success.
        if (true != registered.get()) {
            IntentFilter filter = new IntentFilter("com.timoon.videolib_send_heartbeat");
            context.registerReceiver(receiver, filter);
            registered.set(true);
        }
        // heartbeat alarm every 30 seconds
        long time =  System.currentTimeMillis() + 30000L;
        // The first tick comes about 30 s after start and then repeats every 30 s. Inexact
        // repeating lets the system shift the timing, and RTC_WAKEUP wakes the device. Calling
        // start again replaces the earlier alarm for the same PendingIntent instead of adding a
        // second one.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,time ,
                30000L, pendingIntent);
    }

    public void stop() {
        if (registered.get()) {
            context.unregisterReceiver(receiver);
            registered.set(false);
        }
        // The alarm is cancelled even when no receiver was registered, so stop can be called
        // repeatedly.
        alarmManager.cancel(pendingIntent);
    }

    public class HeartBeatCallback implements ClientListener, SessionCallback {
        @Override public void onMessage(Object packet) { }
        @Override public void onConnected() { start(); }
        @Override public void onDisconnected() { stop(); }
        @Override public void onError(Throwable throwable) { }
        @Override public void onAuthSuccess(AuthResponseHandler authResult) { start(); }
        @Override public void onAuthFailed() { }
        @Override public void onKickOut() { }
    }
}
