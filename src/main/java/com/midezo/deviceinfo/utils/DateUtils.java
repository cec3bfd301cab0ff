/*
 * Formats repeat masks, timestamps and dates for display and parses them back. getFormatWeekWithLF
 * and getFormatWeekWithoutLF both go through getFormatWeekBinary, which turns a seven-character
 * '1'/'0' mask into a preset label or a list of short day names, and getBinaryWeek reverses that
 * using a second set of day-name strings. The other methods format or parse times and differ in
 * unit: forMat and forMatToTraffic take milliseconds, forMatHeartDate seconds. getMsgCenterTime
 * builds a relative label from a second-based double through stamp2Long and calendar-field
 * differences.
 */
package com.midezo.deviceinfo.utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.LogUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间辅助类
 */
public class DateUtils {
    /**
     * Inserted by getFormatWeekBinary and removed by getBinaryWeek, so both sides use the same
     * value.
     */
    private static final String SEPARATOR = System.getProperty("line.separator", "\n");

    public static String getFormatWeekWithoutLF(String strWeek) {
        return getFormatWeekBinary(strWeek, false);
    }

    public static String getFormatWeekWithLF(String strWeek) {
        return getFormatWeekBinary(strWeek, true);
    }

    /**
     * 星期的二进制格式转化成有意义的字符串
     */
    private static String getFormatWeekBinary(String strWeek, boolean withLF) {
        String once = MyApplication.getContext().getString(R.string.once);
        String weekend = MyApplication.getContext().getString(R.string.week_end);
        String weekday = MyApplication.getContext().getString(R.string.weekday);
        String everyday = MyApplication.getContext().getString(R.string.every_day);
        // Unlike DateRepetitionUtil, the weekday mask "1111100" also has a preset label here.
        switch (strWeek) {
            case "0000000":
                return once;
            case "0000011":
                return weekend;
            case "1111100":
                return weekday;
            case "1111111":
                return everyday;
            default:
                // Each day name is followed by a space, so the result keeps a trailing space.
                char[] charWeek = strWeek.toCharArray();
                StringBuilder builder = new StringBuilder();
                String[] shortWeek = UIUtils.getStringArray(MyApplication.getContext(), R.array.week_repeat);
                for (int i = 0; i < charWeek.length; i++) {
                    if ('1' == charWeek[i]) {
                        builder.append(shortWeek[i]);
                        builder.append(" ");
                    }
                }

                // With three-character entries (a two-character name plus a space), offset 9 falls
                // just after the third day, so a fourth day starts a new line; text of 9
                // characters or fewer gets no break.
                if (withLF && 9 < builder.length()) {
                    builder.insert(9, SEPARATOR);
                }
                return builder.toString();
        }

    }

    /**
     * Checks the preset labels first; otherwise strips SEPARATOR and matches space-separated
     * tokens against the monday2 to sunday2 strings, setting index 0 for Monday through 6 for
     * Sunday.
     */
    public static String getBinaryWeek(String strWeek) {
        String once = MyApplication.getContext().getString(R.string.once);
        String weekend = MyApplication.getContext().getString(R.string.week_end);
        String weekday = MyApplication.getContext().getString(R.string.weekday);
        String everyday = MyApplication.getContext().getString(R.string.every_day);
        //只响一次
        if (once.equals(strWeek)) return "0000000";
        //周末
        if (weekend.equals(strWeek)) return "0000011";
        //周一至周五
        if (weekday.equals(strWeek)) return "1111100";
        //每天
        if (everyday.equals(strWeek)) return "1111111";

        String monday = MyApplication.getContext().getString(R.string.monday2);
        String tuesday = MyApplication.getContext().getString(R.string.tuesday2);
        String wednsday = MyApplication.getContext().getString(R.string.wednesday2);
        String thursday = MyApplication.getContext().getString(R.string.thursday2);
        String friday = MyApplication.getContext().getString(R.string.friday2);
        String saturday = MyApplication.getContext().getString(R.string.saturday2);
        String sunday = MyApplication.getContext().getString(R.string.sunday2);

        // replaceAll treats SEPARATOR as a regular expression; "\n" or "\r\n" match literally.
        String strWeeks = strWeek.replaceAll(SEPARATOR, "");

        // split drops trailing empty strings, so the trailing space left by getFormatWeekBinary
        // adds no token; unknown tokens set no slot.
        String[] strWeekBDays = strWeeks.split(" ");
        char[] binaryDays = {'0', '0', '0', '0', '0', '0', '0'};
        for (String week : strWeekBDays) {

            if (monday.equals(week)) {
                binaryDays[0] = '1';
            } else if (tuesday.equals(week)) {
                binaryDays[1] = '1';
            } else if (wednsday.equals(week)) {
                binaryDays[2] = '1';
            } else if (thursday.equals(week)) {
                binaryDays[3] = '1';
            } else if (friday.equals(week)) {
                binaryDays[4] = '1';
            } else if (saturday.equals(week)) {
                binaryDays[5] = '1';
            } else if (sunday.equals(week)) {
                binaryDays[6] = '1';
            }
        }
        return String.valueOf(binaryDays);
    }

    /**
     * Zero-pads to two digits, e.g. 7 gives "07" and 12 stays "12".
     */
    public static String time2Str(int time) {
        String strTime;
        if (time < 10) {
            strTime = "0" + time;
        } else {
            strTime = String.valueOf(time);
        }
        return strTime;
    }

    public static String getNowDate() {
        // Uses the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateNow = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(dateNow);

    }

    /**
     * 将时间戳转化成时间格式
     */
    public static String forMat(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // SimpleDateFormat.format accepts a Number as milliseconds, so time here is in
        // milliseconds.
        return sdf.format(time);
    }

    public static String forMatHeartDate(long time) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd HH:mm");
        // This one takes seconds and scales them to milliseconds before formatting.
        return sdf.format(time*1000);
    }

    public static String forMatToTraffic(long time) {
        SimpleDateFormat sdf=new SimpleDateFormat("MM/dd HH:mm");
        // Takes milliseconds, like forMat.
        return sdf.format(time);
    }

    public static long getStrDateToTimestamp(String time) {
        // Parses a local "yyyy-MM-dd HH:mm:ss" string to seconds; on failure it returns the
        // current time in seconds instead of signalling an error.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long stamp;
        try {
            Date d = sf.parse(time);
            long dd = d.getTime();
            stamp = dd / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            stamp = System.currentTimeMillis() / 1000;
        }

        return stamp;
    }

    /**
     * 获取信息列表时间
     */
    public static String getMsgCenterTime(double time) {
        String strTime = "未知";
        long longTime;
        // Same relative labels as DateFormatUtils.getMsgCenterTime; this copy also logs the parsed
        // seconds inside stamp2Long.
        longTime = stamp2Long(time);
        Date timeDate = new Date(longTime);//将时间戳转换为时间
        Date nowDate = new Date();
        if (getIntervalYear(timeDate, nowDate) == 0) {

            // Day and month differences compare calendar fields within the same year, so 23:59
            // read at 00:01 the next day already counts as one day.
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
                int interval2 = getIntervalMonth(timeDate, nowDate);
                if (interval2 == 0) {
                    strTime = interval + "天前";
                } else {
                    strTime = interval2 + "个月前";
                }
            }
        } else {
            strTime = getIntervalYear(timeDate, nowDate) + "年前";
        }
        return strTime;
    }

    /**
     * 科学计数法
     */
    private static long stamp2Long(double time) {
        // Same currency-format approach as DateFormatUtils.stamp2Long: for 1600000000.0 the text
        // "$1600000000.00" has its '.' at index 11, the ten digits before it are kept, and "000"
        // is appended to give milliseconds.
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
        formatter.setGroupingUsed(false);
        String timeStr = formatter.format(time);
        int index = timeStr.lastIndexOf(".");
        String strResult;
        // Fewer than ten integer digits give 0; more than ten keep only the last ten.
        if (index < 11) {
            strResult = "0";
        } else {
            strResult = timeStr.substring(index - 10, index).trim();
        }
        LogUtil.d("时间戳：" + strResult);
        return Long.parseLong(strResult.concat("000"));
    }

    /**
     * 获取年间隔时间
     */
    private static int getIntervalYear(Date startDate, Date endDate) {
        // End minus start of the YEAR field.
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
        // MONTH field only, ignoring the year; meaningful once the years already match.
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
        // DAY_OF_YEAR difference, valid only within one year.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        int startDay = startCalendar.get(Calendar.DAY_OF_YEAR);

        //获取当前 天信息
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        int endDay = endCalendar.get(Calendar.DAY_OF_YEAR);

        return endDay - startDay;
    }

    public static String getDateYYYYMMDD(String msg) {
        // Needs at least ten characters; for "yyyy-MM-dd HH:mm:ss" text it keeps the date part.
        return msg.substring(0, 10);
    }
}
