/*
 * Shows a two-button confirmation dialog with fixed sure and cancel labels, taking title and
 * content either as string resource ids or as plain strings. Both overloads make the dialog ignore
 * outside touches and the back key, so it closes only through its buttons or a dismiss call in
 * code; each button runs its given callback.
 */
package com.lk.chatlibrary.utils;

import android.content.Context;
import android.view.KeyEvent;

import androidx.annotation.StringRes;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.chatlibrary.R;

public class DialogUtils {
    public static void showNormalDialog(Context context, @StringRes int title, @StringRes int content
            , MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .onPositive(positiveCallback)
                .onNegative(negativeCallback)
                .canceledOnTouchOutside(false)
                .show().setOnKeyListener((dialog, keyCode, event) -> {
            // Returning true consumes both the down and up back events; any other key returns
            // false and is handled normally.
            if (keyCode == KeyEvent.KEYCODE_BACK) {//拦截返回键
                return true;
            }
            return false;
        });
    }

    public static void showNormalDialog(Context context, String title, String content
            , MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .onPositive(positiveCallback)
                .onNegative(negativeCallback)
                .canceledOnTouchOutside(false)
                .show().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {//拦截返回键
                return true;
            }
            return false;
        });
    }

}
