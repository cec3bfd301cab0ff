/*
 * Converts between second-based timestamps, "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" strings and
 * display text, including relative labels for message lists. Numeric timestamps pass through
 * stamp2Long to become epoch milliseconds before any Date is built. The relative-label methods
 * then compare that Date with the current time one calendar field at a time through the
 * calculate*Status helpers. Parsing and formatting use the device's default time zone. Most parse
 * failures fall back to the current time, zero or an empty string instead of throwing.
 */
package com.dorrelix.location.utils;

import android.text.format.DateFormat;
import android.util.Log;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String getHourAndTime(double timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return formatter.format(stamp2Long(timestamp));
    }

    /**
     * If the text does not parse as "yyyy-MM-dd HH:mm:ss", the stack trace is printed and the
     * current time's "HH:mm" is returned instead.
     */
    public static String getHourAndTime(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(timestamp);
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
            return formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return formatter.format(new Date());
    }

    /**
     * Rewrites a "yyyy-MM-dd" date with Chinese unit characters after the year, month and day; on
     * a parse failure the initial empty string is returned.
     */
    public static String getFormatDate(String date) {
        CharSequence format = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            format = DateFormat.format("yyyy年MM月dd日", formatter.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format.toString();
    }

    /**
     * 获取当前日期
     */
    public static String getCurrentDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(new Date());
    }

    public static String stamp2Time(double time) {
        long stamp = stamp2Long(time);
        CharSequence timeData = DateFormat.format("MM月dd日 HH:mm", new Date(stamp));
        return timeData.toString();
    }

    public static String stamp2Date(double time) {
        long stamp = stamp2Long(time);
        CharSequence timeData = DateFormat.format("yyyy-MM-dd", new Date(stamp));
        return timeData.toString();
    }

    /**
     * 将秒级时间戳转换为毫秒
     *
     * @param time 秒级时间戳
     * @return 毫秒级时间戳
     */
    private static long stamp2Long(double time) {
        // Works on text rather than arithmetic: the US currency format prints a leading dollar
        // sign and two decimals, so 1600000000.0 becomes "$1600000000.00" and the decimal point
        // sits at index 11 for a ten-digit integer part.
        NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);
        //不使用分组分隔符
        nf.setGroupingUsed(false);
        String stringDouble = nf.format(time);
        int index = stringDouble.lastIndexOf(".");
        String stamp = "0";
        // Only the ten digits just before the point are kept, here substring(1, 11) giving
        // "1600000000". A shorter integer part leaves the index below 11 and the result stays 0,
        // and a longer one loses its leading digits. Rounding to cents happens first, so
        // 1600000000.999 prints as "$1600000001.00" and becomes the next second.
        if (index >= 11) {
            stamp = stringDouble.substring(index - 10, index);
            stamp = stamp.trim();
        }
        Log.d("Stamp", "时间戳：" + stamp);
        // Appending three zeros turns seconds into milliseconds as text, giving 1600000000000 for
        // the example.
        stamp = stamp + "000";
        return Long.parseLong(stamp);
    }

    public static int getStampOfCurrentTime() {
        long currentTime = System.currentTimeMillis();
        return (int) (currentTime / 1000);
    }

    /**
     * Midnight of the given day in the default time zone, in seconds; parse ignores any text after
     * the date, and an unparsable date yields 0.
     */
    public static long getStampOfDayBegin(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long startTime = 0;
        try {
            startTime = sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (startTime / 1000);
    }


    /**
     * Pads to two digits for clock display, e.g. 7 gives "07" and 12 stays "12".
     */
    public static String time2Str(int i) {
        String str = null;
        if (i < 10) {
            str = "0" + i;
        } else {
            str = String.valueOf(i);
        }
        return str;
    }

    public static long getStampApartDays(String date, int apartDays) {
        // Adds fixed 86400-second days to the day's start, e.g. apartDays 2 adds 172800; negative
        // values move backwards.
        return getStampOfDayBegin(date) + (apartDays * 86400);
    }

    /**
     * 传两个日期算出相差天数
     */
    public static int getApartBetweenTwoDays(String d1, String d2) {
        // Argument order does not matter because of the absolute value; two days two apart differ
        // by 172800 seconds, giving 2, and a partial day is truncated away.
        return (int) (Math.abs(getStampOfDayBegin(d1) - getStampOfDayBegin(d2)) / 86400);
    }

    //处理message_center的消息时间
    public static String getMsgCenterTime(double time) {
        long timestamp = stamp2Long(time);
        Date date = new Date(timestamp);
        Date currentDate = new Date();

        // Each difference is current minus message for one calendar field, computed independently,
        // so a positive value means the message is older.
        int dayDifference = calculateDayStatus(date, currentDate);
        int monthDifference = calculateMonthStatus(date, currentDate);
        int yearDifference = calculateYearStatus(date, currentDate);

        if (yearDifference == 0) { //同一年
            // Day checks run before the month check, so a message from the last day of one month
            // viewed on the first of the next still gets the yesterday label.
            if (dayDifference == 0) { //同一天
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                return sdf.format(date);
            } else if (dayDifference == 1) { //昨天
                SimpleDateFormat sdf = new SimpleDateFormat("昨天 HH:mm", Locale.getDefault());
                return sdf.format(date);
            } else if (dayDifference == 2) { //前天
                SimpleDateFormat sdf = new SimpleDateFormat("前天 HH:mm", Locale.getDefault());
                return sdf.format(date);
            } else if (monthDifference == 0) { //同一月 超出2天的，显示“XX天前”
                return dayDifference + "天前";
            } else {
                return monthDifference + "个月前";
            }
        } else { //往年
            //显示 “X年前”
            return yearDifference + "年前";
        }
    }

    /**
     * Each helper reads one field from two fresh Calendar instances in the default time zone and
     * returns current minus message, e.g. years 2021 and 2019 give 2.
     */
    private static int calculateYearStatus(Date date, Date currentDate) {
        //判断是否同一年
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date);
        int y1 = calendar1.get(Calendar.YEAR);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(currentDate);
        int y2 = calendar2.get(Calendar.YEAR);

        return y2 - y1;
    }

    private static int calculateMonthStatus(Date date, Date currentDate) {
        //判断是否同一月
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date);
        int m1 = calendar1.get(Calendar.MONTH);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(currentDate);
        int m2 = calendar2.get(Calendar.MONTH);

        return m2 - m1;
    }

    /**
     * DAY_OF_YEAR restarts at 1 each year, so this result is only meaningful when the years match,
     * which is the only case in which callers read it.
     */
    private static int calculateDayStatus(Date date, Date currentDate) {
        //判断是否同一天
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date);
        int d1 = calendar1.get(Calendar.DAY_OF_YEAR);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(currentDate);
        int d2 = calendar2.get(Calendar.DAY_OF_YEAR);

        return d2 - d1;
    }


    /**
     * @param time 时间戳
     */
    public static String getLocationMsgCenterTime(double time) {

        Log.d("timestamp", "stamp:" + time);

        //将时间戳换成时间
        long timestamp = stamp2Long(time);
        Log.d("timestamp", "time:" + timestamp);
        Date date = new Date(timestamp);
        Log.d("timestamp", "date:" + date.getTime());
        Date currentDate = new Date();
        Log.d("timestamp", "currentDate:" + currentDate.getTime());

        /*
         * 前天 19:45
         * 4天前
         * 3个月前
         * 1年前
         */

        int dayDifference = calculateDayStatus(date, currentDate);
        Log.d("timestamp", "dayDifference:" + dayDifference);

        int monthDifference = calculateMonthStatus(date, currentDate);
        Log.d("timestamp", "monthDifference:" + monthDifference);

        int yearDifference = calculateYearStatus(date, currentDate);
        Log.d("timestamp", "yearDifference:" + yearDifference);

        if (yearDifference == 0) { //同一年
            if (dayDifference == 0) { //同一天
                //刚刚、 xx分钟前、xx小时前
                long between = currentDate.getTime() - date.getTime();
                Log.d("timestamp", "between:" + between);
                long day = between / (24 * 60 * 60 * 1000);
                Log.d("timestamp", "day:" + day);
                long hour = ((between / (60 * 60 * 1000) - day * 24));
                Log.d("timestamp", "hour:" + hour);
                long min = ((between / (60 * 1000) - day * 24 * 60 - hour * 60));
                Log.d("timestamp", "min:" + min);
                if (hour > 0) {
                    return hour + "小时前";
                } else if (min > 0) {
                    return min + "分钟前";
                } else {
                    return "刚刚";
                }
            } else if (dayDifference == 1) { //昨天
                SimpleDateFormat sdf = new SimpleDateFormat("昨天 HH:mm", Locale.getDefault());
                return sdf.format(date);
            } else if (dayDifference == 2) { //前天
                SimpleDateFormat sdf = new SimpleDateFormat("前天 HH:mm", Locale.getDefault());
                return sdf.format(date);
            } else if (monthDifference == 0) { //同一月 超出2天的，显示“XX天前”
                return dayDifference + "天前";
            } else { //同一年  显示“XX个月前”
                return monthDifference + "个月前";
            }
        } else { //往年
            //显示 “X年前”
            return yearDifference + "年前";
        }

    }

    /**
     * 返回 yyyy-MM-dd HH:mm 格式的时间
     */
    public static String getNewLocationMsgCenterTime(double time) {

        //将时间戳换成时间
        long timestamp = stamp2Long(time);
        Date date = new Date(timestamp);

        Date currentDate = new Date();

        int dayDifference = calculateDayStatus(date, currentDate);
        int monthDifference = calculateMonthStatus(date, currentDate);
        int yearDifference = calculateYearStatus(date, currentDate);

        // Formats as "yyyy-MM-dd HH:mm" in the default time zone, e.g. 1600000000 seconds prints
        // 20:26 on a UTC+8 device.
        CharSequence timeData = DateFormat.format("yyyy-MM-dd HH:mm", date);
        return timeData.toString();
    }

    /**
     * 返回 yyyy-MM-dd HH:mm 格式的时间
     */
    public static String getNewLocationMsgCenterTime(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date_1;
        try {
            date_1 = sdf.parse(time);
        } catch (ParseException e) {
            date_1 = new Date();
        }

        CharSequence timeData = DateFormat.format("yyyy-MM-dd HH:mm", date_1);
        return timeData.toString();
    }

    public static long getStrDateToTimestamp(String strDate) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(strDate);
            return date.getTime() / 1000;
        } catch (Exception e) {
            // Any exception from parsing yields the current time in seconds instead of
            // propagating.
            return new Date().getTime() / 1000;
        }
    }

}
