/*
 * Starts the activity matching an action string in a fresh task, clearing the caller's existing
 * task so back cannot return to it.
 */
package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtils {


    public static void junp2OthersWithClearTask(Activity context, String action) {
        Intent target = new Intent();
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        target.addCategory(Intent.CATEGORY_DEFAULT);
        target.setAction(action);
        context.startActivity(target);
    }

}
