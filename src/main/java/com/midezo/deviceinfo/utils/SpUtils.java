/*
 * Static typed access to the default SharedPreferences of MyApplication.getContext(), with the
 * same key annotation and apply-based writes as SpHelper. It needs no init call. The preferences
 * object is fetched when the class is first initialized, so that context must be available before
 * any method here is used.
 */
package com.midezo.deviceinfo.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lk.baselibrary.MyApplication;

/**
 * 用于SharedPreference的工具类
 */

public class SpUtils {

    /**
     * This is evaluated once at class initialization and is never refreshed afterwards.
     */
    private static SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());

    public static void putInt(@SpHelper.SpKey String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static int getInt(@SpHelper.SpKey String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static void putLong(@SpHelper.SpKey String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /**
     * A null Long default throws NullPointerException when unboxed.
     */
    public static long getLong(@SpHelper.SpKey String key, Long defValue) {
        return sp.getLong(key, defValue);
    }

    public static void putFloat(@SpHelper.SpKey String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    /**
     * A null Float default fails the same way.
     */
    public static Float getFloat(@SpHelper.SpKey String key, Float defValue) {
        return sp.getFloat(key, defValue);
    }

    public static void putBoolean(@SpHelper.SpKey String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static Boolean getBoolean(@SpHelper.SpKey String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putString(@SpHelper.SpKey String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static String getString(@SpHelper.SpKey String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void remove(@SpHelper.SpKey String key) {
        // Absent keys are skipped without applying an empty edit.
        if (isExist(key)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.apply();
        }
    }

    public static boolean isExist(@SpHelper.SpKey String key) {
        return sp.contains(key);
    }
}
