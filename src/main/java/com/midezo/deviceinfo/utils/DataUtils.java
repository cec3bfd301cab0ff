/*
 * Formats a double as text with one or two decimal places, using the default locale.
 */
package com.midezo.deviceinfo.utils;

public class DataUtils {
    /**
     * 保存一位小数
     */
    public static String formatDoubleTo1(double d) {
        return String.format("%.1f", d);
    }

    /**
     * 保存两位小数
     */
    public static String formatDoubleTo2(double d) {
        return String.format("%.2f", d);
    }
}
