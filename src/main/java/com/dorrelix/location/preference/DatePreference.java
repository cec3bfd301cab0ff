/*
 * Stores one date string per device in the app's default shared preferences, under a key made of
 * the IMEI followed by a fixed suffix.
 */
package com.dorrelix.location.preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lk.baselibrary.MyApplication;

public class DatePreference {

    private static final String KEY_LATEST_AMOUNT_DATE = "KEY_LATEST_AMOUNT_DATE";

    private static SharedPreferences sDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(
            MyApplication.getContext());

    public static String getLatestAmountDate(String imei) {
        // Returns null when nothing has been saved for this IMEI yet.
        return sDefaultPreferences.getString(imei + KEY_LATEST_AMOUNT_DATE, null);
    }

    public static void setLatestAmountDate(String imei, String date) {
        sDefaultPreferences.edit().putString(imei + KEY_LATEST_AMOUNT_DATE, date).apply();
    }

}
