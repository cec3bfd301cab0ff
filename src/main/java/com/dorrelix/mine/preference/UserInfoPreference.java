/*
 * Keeps the open id and access token as strings in the application's default shared preferences,
 * through static getters and setters. The preferences object is fetched once, when the class
 * loads, so MyApplication's context must be available before first use.
 */
package com.dorrelix.mine.preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lk.baselibrary.MyApplication;

public class UserInfoPreference {
    private static SharedPreferences sDefaultPreferences;

    static {
        sDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
    }

    public static String getOpenId() {
        // Returns null when no open id has been saved yet.
        return sDefaultPreferences.getString(KEY_OPEN_ID, null);
    }

    public static void setOpenId(String openId) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following getOpenId already sees the new id.
        sDefaultPreferences.edit()
                .putString(KEY_OPEN_ID, openId)
                .apply();
    }

    public static String getAccessToken() {
        // Returns null when no token has been saved yet.
        return sDefaultPreferences.getString(KEY_ACCESS_TOKEN, null);
    }

    public static void setAccessToken(String accessToken) {
        sDefaultPreferences.edit()
                .putString(KEY_ACCESS_TOKEN, accessToken)
                .apply();
    }

    private static final String KEY_OPEN_ID = "openid";
    private static final String KEY_ACCESS_TOKEN = "accesstoken";
}
