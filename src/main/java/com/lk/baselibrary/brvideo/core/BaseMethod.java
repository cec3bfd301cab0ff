package com.lk.baselibrary.brvideo.core;

import android.content.Context;
import android.widget.Toast;

import java.util.Locale;

public class BaseMethod {

    /**
     * 通话时长显示：65 秒 → "01:05"，满一小时 → "01:00:05"
     */
    public static String getTimeShowString(int seconds) {
        // Negative input is not handled: -5 gives "00:-5".
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            // Locale.US keeps the digits ASCII whatever the device language.
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }

    /** A short toast of the call's outcome. */
    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
