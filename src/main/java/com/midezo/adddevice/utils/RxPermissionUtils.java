package com.midezo.adddevice.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.midezo.adddevice.R;

/**
 * Runtime permissions: the deviceinfo module's RxPermissionUtils, with the camera request and its
 * refusal dialog.
 */
public class RxPermissionUtils extends com.midezo.deviceinfo.utils.RxPermissionUtils {

    /**
     * listener is called without a null check, so it must be non-null whenever the request returns
     * true.
     */
    public static void requestCameraPermission(Activity activity, OnPermisstionRejectListener listener) {
        if (requestPermissions(activity, listener, Manifest.permission.CAMERA)) {
            listener.onPermissionReject(true);
        }
    }

    public static AlertDialog showInfoDialog(Activity activity, DialogInterface.OnClickListener listener) {
        // Reuses the parent's dialog with this module's camera-refusal text.
        return showInfoDialog(activity, activity.getString(R.string.camera_permission_refused), listener);
    }
}
