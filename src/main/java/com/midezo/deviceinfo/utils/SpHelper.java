/*
 * A singleton over the default SharedPreferences with typed get and put methods, plus remove and
 * an existence check. init must run before getInstance, which otherwise throws
 * NullPointerException. Each put commits with apply, so the value is readable at once while the
 * disk write happens in the background. ACCESS_TOKEN and OPEN_ID are key names for callers.
 */
package com.midezo.deviceinfo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Set;

/**
 * 用于SharedPreference的工具类
 */

public class SpHelper {

    public static final String ACCESS_TOKEN = "accesstoken";
    public static final String OPEN_ID = "openid";

    /**
     * Source retention means the annotation only marks key parameters for readers and tools and
     * has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpKey {
    }

    private static SharedPreferences sp;
    private static SpHelper mSpHelper;

    /**
     * SharPreference的初始化
     */
    public static void init(Context context) {
        // Only the first call's context is used; later init calls change nothing.
        if (sp == null) {
            sp = PreferenceManager.getDefaultSharedPreferences(context);
            mSpHelper = new SpHelper();
        }
    }

    public static SpHelper getInstance() {
        if (mSpHelper == null) {
            throw new NullPointerException("init() method must be invoke firstly.");
        }
        return mSpHelper;
    }

    private SpHelper() {
    }

    public void putInt(@SpKey String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(@SpKey String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putLong(@SpKey String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /**
     * The boxed default is unboxed for SharedPreferences, so passing null throws
     * NullPointerException.
     */
    public long getLong(@SpKey String key, Long defValue) {
        return sp.getLong(key, defValue);
    }

    public void putFloat(@SpKey String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    /**
     * As with getLong, a null Float default fails on unboxing.
     */
    public Float getFloat(@SpKey String key, Float defValue) {
        return sp.getFloat(key, defValue);
    }

    public void putBoolean(@SpKey String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public Boolean getBoolean(@SpKey String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putString(@SpKey String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putStringSet(@SpKey String key, Set<String> values) {
        sp.edit().putStringSet(key, values).apply();
    }

    public Set<String> getStringSet(@SpKey String key, Set<String> defValues) {
        return sp.getStringSet(key, defValues);
    }

    public String getString(@SpKey String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void remove(@SpKey String key) {
        // The existence check means no edit is applied when the key is absent.
        if (isExist(key)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.apply();
        }
    }

    public boolean isExist(@SpKey String key) {
        return sp.contains(key);
    }
}
