package com.lk.baselibrary.utils;

import android.preference.PreferenceManager;

import com.lk.baselibrary.MyApplication;

/**
 * Remembers how the user logged in ("LOGIN_TYPE" in the default preferences, which the screens
 * read: 2 WeChat, 3 IMEI, 4 account ...).
 */
public class LoginUtils {

    private static final LoginUtils INSTANCE = new LoginUtils();

    public static LoginUtils get() {
        return INSTANCE;
    }

    public void setLoginType(int type) {
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext())
                .edit().putInt("LOGIN_TYPE", type).apply();
    }
}
