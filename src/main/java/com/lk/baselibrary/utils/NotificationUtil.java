package com.lk.baselibrary.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lk.baselibrary.R;

/**
 * Plain notifications on the app's "lksh" channel; a tap opens the given screen (or the app).
 */
public class NotificationUtil {

    static final String CHANNEL_ID = "lksh";

    public static void simpleNotify(Context context, int id, String text) {
        simpleNotify(context, id, text, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    public static void simpleNotify(Context context, int id, String text, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, build(context, manager, text, intent).build());
    }

    static NotificationCompat.Builder build(Context context, NotificationManager manager, String text, Intent intent) {
        String title = context.getString(R.string.app_name2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    title + context.getString(R.string.app_push_notification), NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(text)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL);
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder;
    }
}
