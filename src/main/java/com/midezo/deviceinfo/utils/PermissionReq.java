package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

/**
 * Permission requests whose answer the activity hands back through onRequestPermissionsResult.
 */
public class PermissionReq {

    private static final SparseArray<Result> PENDING = new SparseArray<>();

    public interface Result {
        void onResult(boolean granted);
    }

    public static void request(Activity activity, int requestCode, String[] permissions, Result result) {
        PENDING.put(requestCode, result);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Answers the request of that code, if one is pending: granted only when every permission was.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Result result = PENDING.get(requestCode);
        if (result == null) {
            return;
        }
        PENDING.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int grant : grantResults) {
            granted &= grant == PackageManager.PERMISSION_GRANTED;
        }
        result.onResult(granted);
    }
}
