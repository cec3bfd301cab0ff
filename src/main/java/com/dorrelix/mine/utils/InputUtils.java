package com.dorrelix.mine.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks on what the user typed.
 */
public class InputUtils {

    public static boolean isEmail(String text) {
        // Null and empty are rejected before the pattern, whose matcher would throw on null.
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
