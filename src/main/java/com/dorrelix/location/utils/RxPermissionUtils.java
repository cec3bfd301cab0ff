/*
 * Requests Android runtime permissions through RxPermissions bound to the given activity, but only
 * on API 23 (M) and above; on older versions every request method returns without a callback or
 * dialog. Results reach the caller in one of two ways. One is an OnPermisstionRejectListener that
 * receives the grant flag. The other is a prompt dialog whose confirm button opens this app's
 * system settings page and whose cancel button runs the caller's click listener. The
 * single-permission helpers all use the listener route. The per-permission route shares one static
 * dialog across calls so repeated denials reuse it.
 */
package com.dorrelix.location.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.dorrelix.location.R;
import com.lk.baselibrary.MyApplication;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * des:调取权限
 */

public class RxPermissionUtils {
    /**
     * Built by showDialog and reused for later denials in the same activity; a call from another
     * activity builds a new one.
     */
    private static AlertDialog mDialog;

    /**
     * Runtime permission prompts exist only from Android 6.0 (M); below it permissions are granted
     * at install, so callers get no callback at all.
     */
    private static boolean IsBiggerAndroidM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * request emits a single Boolean that is true only when every listed permission is granted; on
     * denial a new info dialog is built and shown on every call, not the cached one.
     */
    @SuppressLint("CheckResult")
    public static void requestPermissions(Activity activity, final DialogInterface.OnClickListener listener, String... permissions) {
        if (IsBiggerAndroidM()) {
            RxPermissions rxPermission = new RxPermissions(activity);
            rxPermission
                    .request(permissions)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (!granted) {
                                RxPermissionUtils.showInfoDialog(activity, listener);
                            }
                        }
                    });
        }
    }

    /**
     * The listener runs on grant and on denial alike, so it must check the flag; with several
     * permissions it gets one combined flag, e.g. CAMERA granted and RECORD_AUDIO denied gives
     * false.
     */
    @SuppressLint("CheckResult")
    public static void requestPermissions(Activity activity, final OnPermisstionRejectListener listener, String... permissions) {
        if (IsBiggerAndroidM()) {
            RxPermissions rxPermission = new RxPermissions(activity);
            rxPermission
                    .request(permissions)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // The listener is called without a null check, so callers must pass
                            // one.
                            listener.onPermissionReject(granted);
                        }
                    });
        }
    }


    /**
     * requestEach emits one Permission per name, so two denied permissions call showDialog twice;
     * the second call only reshows the dialog stored by the first.
     */
    @SuppressLint("CheckResult")
    public static void requestEachPermissions(Activity activity, final DialogInterface.OnClickListener listener, String... permissions) {
        if (IsBiggerAndroidM()) {
            RxPermissions rxPermission = new RxPermissions(activity);
            rxPermission
                    .requestEach(permissions)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // permission.granted is false both for a plain denial and for "don't
                            // ask again", so both cases lead to the dialog.
                            if (!permission.granted) {
                                showDialog(activity, listener);
                            }
                        }
                    });
        }
    }

    /**
     * Asks for the camera permission through the listener variant, so on API below M the listener
     * is never invoked.
     */
    public static void requestCameraPermission(Activity activity,OnPermisstionRejectListener listener) {
        requestPermissions(activity,listener, Manifest.permission.CAMERA);
    }

    public static void requestWriteStoragePermission(Activity activity,OnPermisstionRejectListener listener) {
        requestPermissions(activity,listener, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestReadStoragePermission(Activity activity,OnPermisstionRejectListener listener) {
        requestPermissions(activity,listener, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestReadContactsPermission(Activity activity,OnPermisstionRejectListener listener) {
        requestPermissions(activity,listener, Manifest.permission.READ_CONTACTS);
    }

    public static void requestWriteContactsPermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener,Manifest.permission.WRITE_CONTACTS);
    }
    public static void requestReocrdPermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener,Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The first call from an activity builds and shows the dialog. Later calls from the same
     * activity only reshow the stored one and ignore the listener passed now.
     */
    private static void showDialog(Activity activity, final DialogInterface.OnClickListener listener) {
        // A dialog belongs to the activity context that built it, so it is rebuilt when none
        // exists yet or when the stored one was made for a different activity.
        if (mDialog == null || mDialog.getOwnerActivity() != activity) {
            mDialog = showInfoDialog(activity, listener);
            // showInfoDialog has already shown the dialog; recording the owner here is what lets
            // the check above recognise the same activity next time.
            mDialog.setOwnerActivity(activity);
        } else {
            // Same activity: the existing dialog, with its original cancel listener, is shown
            // again.
            mDialog.show();
        }
    }

    /**
     * Same prompt layout as the info dialog, but cancel sets RESULT_CANCELED and finishes the
     * activity, so it suits screens that cannot work without the permission.
     */
    public static void showWarmingDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.prompt)
                .setMessage(R.string.tip_permission)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI names this app, so the settings screen opens its own
                        // details page, where the user can grant permissions by hand.
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.setResult(Activity.RESULT_CANCELED);
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * The message fills the grant-tip template with the app_name2 string from the application
     * context; the dialog is shown before being returned. A null listener leaves cancel simply
     * dismissing it.
     */
    public static AlertDialog showInfoDialog(final Activity activity, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.prompt)
                .setMessage(String.format(activity.getString(R.string.module_location_camera_permission_grant_tip),
                        MyApplication.getContext().getResources().getString(R.string.app_name2)))
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.cancel, listener)
                .show();
    }

    /**
     * Despite its name, it is invoked with the grant result whether true or false.
     */
    public interface OnPermisstionRejectListener {
        void onPermissionReject(boolean granted);
    }

}
