/*
 * Holds an open id and an access token in the default shared preferences under fixed keys, so
 * unlike the date and stamp preferences these values are not split per device.
 */
package com.dorrelix.location.preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lk.baselibrary.MyApplication;

public class UserInfoPreference {

  private static final String KEY_OPEN_ID = "openid";
  private static final String KEY_ACCESS_TOKEN = "accesstoken";

  private static SharedPreferences sDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(
        MyApplication.getContext());

  public static String getOpenId() {
    return sDefaultPreferences.getString(KEY_OPEN_ID, null);
  }

  public static void setOpenId(String openId) {
    // apply() updates the in-memory value at once and writes to disk in the background, so a later
    // get sees the new value straight away.
    sDefaultPreferences.edit().putString(KEY_OPEN_ID, openId).apply();
  }

  public static String getAccessToken() {
    return sDefaultPreferences.getString(KEY_ACCESS_TOKEN, null);
  }

  public static void setAccessToken(String accessToken) {
    sDefaultPreferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
  }
}
