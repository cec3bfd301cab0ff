/*
 * Converts between dp and pixels using the application's display density, and reads strings, all
 * without needing a view or activity.
 */
package com.dorrelix.location.utils;

import com.lk.baselibrary.MyApplication;

public class UiUtils {
    /**
     * dip转pix
     */
    public static int dp2px(float dp) {
        float scale = MyApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * pix转dip
     */
    public static int px2dp(float px) {
        final float density = MyApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static String getString(int stringId) {
        return MyApplication.getContext().getString(stringId);
    }

}
