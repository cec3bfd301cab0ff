/*
 * Keeps a start stamp and an end stamp per device as floats in the default shared preferences.
 * Each key is the IMEI followed by a fixed suffix, so different IMEIs get separate entries.
 */
package com.dorrelix.location.preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lk.baselibrary.MyApplication;

public class StampPreference {

    private static final String KEY_START_STAMP = "KEY_START_STAMP";
    private static final String KEY_END_STAMP = "KEY_END_STAMP";

    /**
     * Fetched once in the static initializer, when the class is first loaded, and shared by every
     * method below.
     */
    private static SharedPreferences sDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(
            MyApplication.getContext());

    public static float getStartStamp(String imei) {
        // Yields 0 when no stamp was saved, so to callers a stored 0 and a missing value look the
        // same.
        return sDefaultPreferences.getFloat(imei + KEY_START_STAMP, 0);
    }

    public static void setStartStamp(String imei, float startStamp) {
        sDefaultPreferences.edit().putFloat(imei + KEY_START_STAMP, startStamp).apply();
    }

    public static float getEndStamp(String imei) {
        return sDefaultPreferences.getFloat(imei + KEY_END_STAMP, 0);
    }

    public static void setEndStamp(String imei, float endStamp) {
        sDefaultPreferences.edit().putFloat(imei + KEY_END_STAMP, endStamp).apply();
    }

}
