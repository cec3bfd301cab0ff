/*
 * Formats times as date strings in the default time zone with SimpleDateFormat, and returns the
 * current time in seconds.
 */
package com.lk.baselibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampUtil {
    public static String getTimes(double last_time) {
        // This pattern takes the default locale implicitly and has no year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日HH时mm分");
        // The input is truncated to whole seconds before scaling to milliseconds.
        return sdf.format(new Date((long)last_time*1000L));
    }

    public static double getTimeStamp() {
        // Integer division drops the milliseconds, e.g. 1700000000999 ms gives 1700000000.0.
        return System.currentTimeMillis() / 1000L;
    }
    public static String getCurrentDate(){
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return format.format(new Date());
    }

    public static String getChineseCurrentDate(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.getDefault());
        return format.format(new Date());
    }
}
