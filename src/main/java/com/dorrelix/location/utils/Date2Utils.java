package com.dorrelix.location.utils;

import com.dorrelix.location.R;
import com.lk.baselibrary.MyApplication;

/**
 * Turns a fence's week mask (seven '0'/'1', Monday first) into the words the fence list shows and
 * the weekday picker reads back.
 */
public class Date2Utils {

    /**
     * Falls back to "\n" when the property is unset.
     */
    private static final String SEPARATOR = System.getProperty("line.separator", "\n");

    /**
     * The index is the mask position: 0 is Monday, 6 is Sunday.
     */
    private static final int[] DAYS = {R.string.module_location_mon, R.string.module_location_tue,
            R.string.module_location_wed, R.string.module_location_thu, R.string.module_location_fri,
            R.string.module_location_sat, R.string.module_location_sun};

    public static String getFormatWeekWithoutLF(String week) {
        return getFormatWeek(week, false);
    }

    public static String getFormatWeekWithLF(String week) {
        return getFormatWeek(week, true);
    }

    /**
     * A null mask is treated as empty. The four known masks each give one word. Any other mask
     * lists each day marked '1', each followed by a space, so "1010100" gives "Mon Wed Fri " with
     * a trailing space. An empty mask gives "". Characters past the seventh are ignored.
     */
    private static String getFormatWeek(String week, boolean withLF) {
        if (week == null) {
            week = "";
        }
        switch (week) {
            case "0000000":
                return MyApplication.getContext().getString(R.string.module_location_once);
            case "0000011":
                return MyApplication.getContext().getString(R.string.module_location_weekend);
            case "1111100":
                return MyApplication.getContext().getString(R.string.module_location_weekday);
            case "1111111":
                return MyApplication.getContext().getString(R.string.module_location_every_day);
            default:
                // Long lists wrap after the third day.
                StringBuilder builder = new StringBuilder();
                int count = 0;
                for (int i = 0; i < week.length() && i < DAYS.length; i++) {
                    if (week.charAt(i) == '1') {
                        // The only break goes before the fourth day. "1111010" gives Mon Tue Wed,
                        // a line break, then Thu Sat, so six days still fit on two lines.
                        if (withLF && count == 3) {
                            builder.append(SEPARATOR);
                        }
                        builder.append(MyApplication.getContext().getString(DAYS[i])).append(' ');
                        count++;
                    }
                }
                return builder.toString();
        }
    }
}
