package com.midezo.adddevice.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the app on this phone.
 */
public class PhoneInfo {

    /**
     * The app's version name, or "" when the package cannot be read.
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unreadable package gives an empty name rather than an exception.
            return "";
        }
    }
}
