/*
 * Turns a message timestamp into a short chat label relative to the current date. Today's messages
 * get the time only, and yesterday's a yesterday prefix. Messages from the same week get a weekday
 * name, and all others a date pattern from string resources. Patterns and names are read from the
 * last activity on each call, so one must be available.
 */
package com.lk.chatlibrary.utils;

import com.lk.baselibrary.managers.AppManager;
import com.lk.chatlibrary.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChatTimeUtil {

    static String[] dayNames;

    public static String getNewChatTime(long milliseconds) {

        dayNames = AppManager.getLastActivity().getResources().getStringArray(R.array.week_day);

        Calendar todayCal = Calendar.getInstance();
        Calendar otherCal = Calendar.getInstance();
        otherCal.setTimeInMillis(milliseconds);

        String format = AppManager.getLastActivity().getString(R.string.time_fromat);
        String yearTimeFormat = AppManager.getLastActivity().getString(R.string.year_time_format);

        String timeStr = "";

        boolean thYear = (otherCal.get(Calendar.YEAR) == todayCal
                .get(Calendar.YEAR));
        if (thYear) {// 今年
            boolean sameMonth = todayCal.get(Calendar.MONTH) == otherCal
                    .get(Calendar.MONTH);
            if (sameMonth) {
                // Day-of-month difference within the same month; a future timestamp gives a
                // negative value and falls to default.
                switch (todayCal.get(Calendar.DAY_OF_MONTH)
                        - otherCal.get(Calendar.DAY_OF_MONTH)) {
                    case 0:
                        timeStr = getHourAndMin(milliseconds);
                        break;
                    case 1:

                        timeStr = AppManager.getLastActivity().getString(R.string.yesterday)
                                + getHourAndMin(milliseconds);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Example: a message from Tuesday the 13th shown on Thursday the 15th
                        // gives difference 2; if both share WEEK_OF_MONTH, DAY_OF_WEEK is 3 and
                        // dayNames[2] is put before HH:mm.
                        if (otherCal.get(Calendar.WEEK_OF_MONTH) == todayCal
                                .get(Calendar.WEEK_OF_MONTH)) {
                            int i = otherCal.get(Calendar.DAY_OF_WEEK);
                            // DAY_OF_WEEK 1 is Sunday and gets the full date pattern, so dayNames
                            // is indexed only from 1 to 6 here.
                            if (i == 1){
                                timeStr=getTime(milliseconds,format);
                            }else {
                                timeStr = dayNames[i - 1] + getHourAndMin(milliseconds);
                            }

                        } else {
                            timeStr = getTime(milliseconds, format);
                        }
                        break;
                    default:
                        timeStr = getTime(milliseconds, format);
                        break;
                }
            } else {
                timeStr = getTime(milliseconds, format);

            }
        } else {
            timeStr = getYearTime(milliseconds, yearTimeFormat);

        }
        return timeStr;
    }


    public static String getHourAndMin(long milliseconds) {

        // Uses the default locale and time zone, as do the other formatters here.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(milliseconds));
    }

    public static String getTime(long milliseconds, String format) {

        SimpleDateFormat format1 = new SimpleDateFormat(format);
        return format1.format(new Date(milliseconds));
    }

    public static String getYearTime(long milliseconds, String format) {

        SimpleDateFormat format1 = new SimpleDateFormat(format);

        return format1.format(new Date(milliseconds));
    }
}
