package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Resource look-ups, input limits and the soft keyboard.
 */
public class UIUtils {

    public static String getString(Context context, @StringRes int id) {
        return context.getString(id);
    }

    public static String[] getStringArray(Context context, @ArrayRes int id) {
        return context.getResources().getStringArray(id);
    }

    public static int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * Caps the field at maxLength characters; a watcher, when given, is added as well.
     */
    public static void etInputLimited(EditText editText, int maxLength, TextWatcher watcher) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
    }

    /**
     * A phone number: 3 to 15 digits, optionally after a '+'.
     */
    public static boolean isPhoneNum(String text) {
        return !TextUtils.isEmpty(text) && text.matches("\\+?\\d{3,15}");
    }

    public static void showSoftKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
