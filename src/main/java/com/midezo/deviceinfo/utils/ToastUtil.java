/*
 * The toastLong and toastShort overloads build a new Toast from the caller's context on every
 * call. The show methods reuse one static Toast made with the application context and replace its
 * text, so a new message takes over the one on screen instead of queuing. The int overloads take a
 * string resource id.
 */
package com.midezo.deviceinfo.utils;

import android.content.Context;
import android.widget.Toast;

import com.lk.baselibrary.MyApplication;

public class ToastUtil {
    private static Toast mToast;

    public static void toastLong(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    public static void toastShort(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(Context context, int str) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    public static void toastShort(Context context, int str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(String str) {
        if (mToast == null) {
            // The first show call fixes the shared toast's duration for all later show calls.
            mToast = Toast.makeText(MyApplication.getContext(), str, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(str);
        }
        mToast.show();
    }

    public static void showShortToast(int str) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getContext(), str, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(str);
        }

        mToast.show();
    }

    public static void showLongToast(String str) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getContext(), str, Toast.LENGTH_LONG);
        } else {
            // Only the text changes: after showShortToast has created the toast, this still shows
            // it with the short duration.
            mToast.setText(str);
        }
        mToast.show();
    }

    public static void showLongToast(int str) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getContext(), str, Toast.LENGTH_LONG);
        } else {
            mToast.setText(str);
        }
        mToast.show();
    }
}
