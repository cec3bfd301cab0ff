/*
 * Stand-in for the TimePickerDialog library by jzxiang (not served): compares a wheel calendar
 * with picked wheel values.
 */
package com.jzxiang.pickerview.utils;

import com.jzxiang.pickerview.data.WheelCalendar;

public class Utils {

    /** Whether the calendar's year, month, day, hour, minute (as many as given) equal the values. */
    public static boolean isTimeEquals(WheelCalendar calendar, int... params) {
        int[] fields = {calendar.year, calendar.month, calendar.day, calendar.hour, calendar.minute};
        for (int i = 0; i < params.length; i++) {
            if (fields[i] != params[i]) {
                return false;
            }
        }
        return true;
    }
}
