package com.lk.baselibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The installed app's package, version and distribution channel (manifest meta-data
 * BaiduMobAd_CHANNEL).
 */
public class ApkUtils {

    private static final String CHANNEL_KEY = "BaiduMobAd_CHANNEL";

    public static AppInfo getAppInfo(Context context) {
        AppInfo info = new AppInfo();
        info.pkName = context.getPackageName();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(info.pkName, 0);
            info.versionName = pi.versionName;
            // If the package isn't found, pkName is still set, versionName stays null and
            // versionCode stays 0.
            info.versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("ApkUtils", e.toString());
        }
        return info;
    }

    public static String getChannelName(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            // Null when there is no meta-data or no such key. Bundle.getString also gives null
            // when the manifest value was parsed as a number rather than text.
            return metaData == null ? null : metaData.getString(CHANNEL_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getChannel(Context context) {
        // Same value as getChannelName, including its null cases.
        return getChannelName(context);
    }

    public static boolean isApkInDebug(Context context) {
        // True when the build is debuggable, as debug builds are.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static class AppInfo {
        private String pkName;
        private String versionName;
        private int versionCode;

        public String getPkName() {
            return pkName;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
