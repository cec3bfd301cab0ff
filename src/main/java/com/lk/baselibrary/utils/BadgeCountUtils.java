package com.lk.baselibrary.utils;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The unread count on the launcher icon. Launchers that read the badge broadcast get it from
 * setBadgeCount(Context, int); on Xiaomi the count rides on a chat notification (its number),
 * which is also how the chat text reaches the user there.
 */
public class BadgeCountUtils {

    static final int BADGE_NOTIFICATION_ID = 1001;
    private static final String ACTION_BADGE = "android.intent.action.BADGE_COUNT_UPDATE";
    private static final String CHAT_ACTIVITY = "com.lk.chatlibrary.activities.chat.ChatActivity";

    public static void setBadgeCount(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent intent = new Intent(ACTION_BADGE);
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        if (launch != null && launch.getComponent() != null) {
            intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        }
        context.sendBroadcast(intent);
    }

    public static void setBadgeCount(Context context, int count, String text, String groupId) {
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("groupId", groupId);
        intent.setComponent(new ComponentName(context.getPackageName(), CHAT_ACTIVITY));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(BADGE_NOTIFICATION_ID, NotificationUtil.build(context, manager, text, intent).setNumber(count).build());
    }

    public static void removeBadge(Context context) {
        setBadgeCount(context, 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(BADGE_NOTIFICATION_ID);
    }
}
