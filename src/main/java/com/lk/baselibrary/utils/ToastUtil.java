package com.lk.baselibrary.utils;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.lk.baselibrary.MyApplication;

/**
 * Toasts; the one-argument forms use the application context. toastLimit drops a text that was
 * just shown (within LIMIT_MILLIS), so repeated errors don't pile up toasts.
 */
public class ToastUtil {

    private static final long LIMIT_MILLIS = 2000;
    private static String lastLimitText;
    private static long lastLimitTime;

    public static void toastShort(String text) {
        toastShort(MyApplication.getContext(), text);
    }

    public static void toastShort(@StringRes int text) {
        toastShort(MyApplication.getContext(), text);
    }

    public static void toastShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void toastShort(Context context, @StringRes int text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void toastLong(Context context, @StringRes int text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void toastLimit(String text) {
        toastLimit(MyApplication.getContext(), text);
    }

    public static void toastLimit(@StringRes int text) {
        toastLimit(MyApplication.getContext(), text);
    }

    public static void toastLimit(Context context, @StringRes int text) {
        toastLimit(context, context.getString(text));
    }

    private static synchronized void toastLimit(Context context, String text) {
        long now = SystemClock.elapsedRealtime();
        if (text != null && text.equals(lastLimitText) && now - lastLimitTime < LIMIT_MILLIS) {
            return;
        }
        lastLimitText = text;
        lastLimitTime = now;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
