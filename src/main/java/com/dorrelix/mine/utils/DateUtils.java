package com.dorrelix.mine.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the message lists. Stamps are the server's, in seconds.
 */
public class DateUtils {

    public static String getCurrentDate() {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe. The day is in
        // the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** Day and time of a stamp, e.g. 05-31 14:20. */
    public static String stamp2Time(double time) {
        // The cast applies before the multiply, so fractional seconds are dropped; for example,
        // 1.9 becomes 1000 ms.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date((long) time * 1000L));
    }

    /** The day of a stamp, e.g. 2024-05-31. */
    public static String stamp2Date(double time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date((long) time * 1000L));
    }

    /** The day part (yyyy-MM-dd) of a "yyyy-MM-dd HH:mm:ss" time. */
    public static String getDateYYYYMMDD(String time) {
        // Throws on null, or on text shorter than 10 characters.
        return time.substring(0, 10);
    }
}
