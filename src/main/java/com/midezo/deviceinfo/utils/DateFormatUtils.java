/*
 * Converts between yyyyMMdd strings, second-based timestamps and display text, in the device's
 * default time zone and locale. Timestamps arrive as doubles of seconds; the timestamp formatters
 * and getMsgCenterTime first turn them into milliseconds through stamp2Long, then format a Date.
 * getMsgCenterTime picks a relative label by comparing calendar fields through the private
 * interval helpers. getStampOfDayBegin and getStampOfCurrentTime give second stamps, and getQuery
 * wraps two longs in a JSON range filter.
 */
package com.midezo.deviceinfo.utils;

import android.text.format.DateFormat;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    /**
     * yyyyMMdd 格式转为年月日
     */
    public static String getFormatDate(String date) {
        // Returns an empty string when the input can't be parsed as yyyyMMdd; the exception is
        // only printed.
        String formatDate = "";
        try {
            SimpleDateFormat simple = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            // Parses in the default time zone, then formats the same instant with the Chinese
            // year, month and day markers.
            formatDate = DateFormat.format("yyyy年MM月dd日",simple.parse(date)).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDate;
    }

    /**
     * 获取当前日期
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }

    /**
     * 时间戳转时分
     */
    public static String stamp2Time(double time){
        // time is in seconds; stamp2Long drops its fraction and scales it to milliseconds.
        long longTime = stamp2Long(time);
        return DateFormat.format("HH:mm",new Date(longTime)).toString();
    }

    /**
     * 时间戳转日期
     */
    public static String stamp2Date(double time){
        long longTime = stamp2Long(time);
        return DateFormat.format("yyyy年MM月dd日",new Date(longTime)).toString();
    }

    /**
     * 时间戳转年月日时分秒
     */
    public static String stamp2DateandTime(double time){
        long longTime = stamp2Long(time);
        return DateFormat.format("yyyy年MM月dd日 HH:mm:ss",new Date(longTime)).toString();
    }

    /**
     * 时间戳转年月日时分秒
     */
    public static String stampToDateandTime(double time){
        long longTime = stamp2Long(time);
        Date date = new Date(longTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());
        return format.format(date);
    }

    /**
     * 科学计数法
     */
    public static long stamp2Long(double time) {
        // Formatting as US currency without grouping writes the whole-number part as plain digits,
        // so a large double never appears in exponent form. The digits before the last '.' are
        // then cut out: for 1600000000.0 the text is "$1600000000.00", the '.' sits at index 11,
        // substring(1, 11) gives "1600000000", and appending "000" yields 1600000000000 ms.
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
        formatter.setGroupingUsed(false);
        String timeStr = formatter.format(time);
        int index = timeStr.lastIndexOf(".");
        String strResult = "";
        // A '.' before index 11 means fewer than ten integer digits after the '$', and such values
        // become 0; e.g. 123.0 gives "$123.00", index 4, result 0. With more than ten digits only
        // the last ten are kept.
        if(index < 11){
            strResult = "0";
        }else{
            strResult = timeStr.substring(index - 10,index).trim();
        }
        return Long.parseLong(strResult.concat("000"));
    }

    /**
     * 获取当前时间戳，秒
     * @return 单位：秒
     */
    public static int getStampOfCurrentTime(){
        // Whole seconds since the epoch, narrowed to int.
        return (int)(System.currentTimeMillis()/1000);
    }

    /**
     * 获取某一天开始时间戳，秒
     * @return 单位：秒
     */
    public static long getStampOfDayBegin(String time){
        // Parses to local midnight of that day in the default time zone; on a parse failure
        // time_mills stays 0, so the method returns 0.
        SimpleDateFormat simple = new SimpleDateFormat("yyyyMMdd",Locale.getDefault());
        long time_mills = 0L;
        try {
            Date d = simple.parse(time);
            time_mills = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Integer division drops the milliseconds to give seconds.
        return time_mills / 1000;
    }

    /**
     * 获取查询条件字符串
     */
    public static String getQuery(long lowerBound, long upperBound){
        // Builds a range filter on "stamp", inclusive at both ends, the bounds as plain integers.
        return "{\"stamp\": {\"gte\": "+String.valueOf(lowerBound)+", \"lte\": "+String.valueOf(upperBound)+"}}";
    }

    /**
     * 获取信息列表时间
     */
    public static String getMsgCenterTime(double time) {
        String strTime = "未知";
        long longTime;
        longTime = stamp2Long(time);
        Date timeDate = new Date(longTime);//将时间戳转换为时间
        Date nowDate = new Date();
        // Labels come from calendar-field differences, not elapsed time: a stamp at 23:59 read at
        // 00:01 the next day has a day interval of 1 and shows as "昨天 23:59".
        if (getIntervalYear(timeDate, nowDate) == 0) {

            int interval = getIntervalDay(timeDate, nowDate);
            if (interval == 0) {
                SimpleDateFormat sfd = new SimpleDateFormat("HH:mm", Locale.getDefault());
                strTime = sfd.format(timeDate);
            } else if (interval == 1) {
                SimpleDateFormat sfd = new SimpleDateFormat("昨天 HH:mm", Locale.getDefault());
                strTime = sfd.format(timeDate);
            } else if (interval == 2) {
                SimpleDateFormat sfd = new SimpleDateFormat("前天 HH:mm", Locale.getDefault());
                strTime = sfd.format(timeDate);
            } else {
                // Three or more days back in the same year: the day count is shown while the month
                // is the same, otherwise the month difference, so a stamp 17 days back in the same
                // month gives "17天前" and one from the previous month gives "1个月前" even if only a
                // few days old.
                int interval2 = getIntervalMonth(timeDate, nowDate);
                if (interval2 == 0) {
                    strTime = interval + "天前";
                } else {
                    strTime = interval2 + "个月前";
                }
            }
        } else {
            // Any change of year counts, so a stamp from the last day of the previous year already
            // reads "1年前".
            strTime = getIntervalYear(timeDate, nowDate) + "年前";
        }
        return strTime;
    }


    /**
     * 获取年间隔时间
     */
    private static int getIntervalYear(Date startDate, Date endDate) {
        // End minus start of the YEAR field in the default calendar, so an earlier start gives a
        // positive count.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        int startYear = startCalendar.get(Calendar.YEAR);

        //获取当前 年份信息
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        int endYear = endCalendar.get(Calendar.YEAR);

        return endYear - startYear;
    }

    /**
     * 获取月间隔时间
     */
    private static int getIntervalMonth(Date startDate, Date endDate) {
        // Compares MONTH fields only and ignores the year, which is why getMsgCenterTime calls it
        // only after the years match.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        int startMonth = startCalendar.get(Calendar.MONTH);

        //获取当前 月份信息
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        int endMonth = endCalendar.get(Calendar.MONTH);

        return endMonth - startMonth;
    }

    /**
     * 获取日间隔时间
     */
    private static int getIntervalDay(Date startDate, Date endDate) {
        // DAY_OF_YEAR restarts each year, so the difference is meaningful only when both dates
        // fall in the same year, as getMsgCenterTime checks first.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        int startDay = startCalendar.get(Calendar.DAY_OF_YEAR);

        //获取当前 天信息
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        int endDay = endCalendar.get(Calendar.DAY_OF_YEAR);

        return endDay - startDay;
    }

}
