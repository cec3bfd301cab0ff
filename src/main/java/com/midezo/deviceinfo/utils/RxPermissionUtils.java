package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.midezo.deviceinfo.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Runtime permissions through RxPermissions, and the dialog that sends the user to the app's
 * settings after a refusal.
 */
public class RxPermissionUtils {

    /**
     * True when every permission is already held (the caller goes on at once). Otherwise they
     * are requested and the listener gets the answer later: true only if all were granted.
     */
    public static boolean requestPermissions(Activity activity, final OnPermisstionRejectListener listener, String... permissions) {
        boolean held = true;
        for (String permission : permissions) {
            held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (!held) {
            new RxPermissions(activity).request(permissions).subscribe(granted -> {
                if (listener != null) {
                    listener.onPermissionReject(granted);
                }
            });
        }
        return held;
    }

    /**
     * Explains a refused permission; OK opens the app's settings, Cancel runs the listener.
     */
    public static AlertDialog showInfoDialog(final Activity activity, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.prompt)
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
        void onPermissionReject(boolean granted);
    }
}
