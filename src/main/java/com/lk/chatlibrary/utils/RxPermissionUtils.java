package com.lk.chatlibrary.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.lk.chatlibrary.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Runtime permissions of the chat: asks for them and tells the listener whether all were granted.
 */
public class RxPermissionUtils {

    public static void requestCameraPermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.CAMERA);
    }

    /**
     * The microphone, for a voice message.
     */
    public static void requestReocrdPermission2(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.RECORD_AUDIO);
    }

    @SuppressLint("CheckResult")
    private static void requestPermissions(Activity activity, OnPermisstionRejectListener listener, String... permissions) {
        new RxPermissions(activity).request(permissions).subscribe(listener::onPermissionReject);
    }

    /**
     * Explains a refused permission; "sure" opens the app's system settings, "cancel" calls the
     * listener (if any).
     */
    public static AlertDialog showInfoDialog(final Activity activity, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.sure, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                })
                .setNegativeButton(R.string.cancel, listener)
                .show();
    }

    public interface OnPermisstionRejectListener {
        void onPermissionReject(boolean hasPermission);
    }
}
