/*
 * Converts a seven-character repeat mask of '1' and '0' to display text and back; the parser maps
 * index 0 to Monday through index 6 to Sunday. Fixed masks map to preset labels from the resource
 * array, and anything else is listed or parsed day by day against localized weekday strings read
 * through MyApplication's context.
 */
package com.midezo.deviceinfo.utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.MyApplication;

/**
 * 闹钟选择重复工具类
 *
 */
public class DateRepetitionUtil {


    public static String getRepetitionItemByBinary(String binary) {

        String[] repetions = UIUtils.getStringArray(MyApplication.getContext(), R.array.repetition_item);
        // Only the all-days, "0000011" and no-day masks have preset labels here; "1111100" falls
        // through and is listed day by day.
        switch (binary) {
            case "1111111":
                return repetions[0];
            case "0000011":
                return repetions[1];
            case "0000000":
                return repetions[2];
            default:
                return getWeekDays(binary);
        }
    }

    /**
     * Index i of the mask selects weekDays[i], so the array must hold at least as many entries as
     * the mask has characters.
     */
    private static String getWeekDays(String binary) {
        String[] weekDays = UIUtils.getStringArray(MyApplication.getContext(), R.array.week_day_2);
        String result = "";
        char[] bins = binary.toCharArray();
        for (int i = 0; i < bins.length; i++) {

            char c = bins[i];
            if (c == '1') {
                result += (weekDays[i] + " ");
                // Breaks the line once the text reaches exactly 12 characters; with two-character
                // names plus a space, that happens after the fourth selected day.
                if( result.length()==12) {
                    result = result.substring(0, result.length() - 1) + System.getProperty("line.separator", "\n");
                }
            }
        }
        // Cuts the final character: the trailing space, or the break when the last day ended a
        // line.
        return result.substring(0, result.length() - 1);
    }

    /**
     * Preset labels are matched first and map back to fixed masks, including the weekday label to
     * "1111100"; any other text is parsed as day names.
     */
    public static String getBinaryByRepetition(String repetition) {
        String everyday = MyApplication.getContext().getString(R.string.every_day);
        String weekEnd = MyApplication.getContext().getString(R.string.week_end);
        String weekday = MyApplication.getContext().getString(R.string.weekday);
        String once = MyApplication.getContext().getString(R.string.once);

        if (everyday.equals(repetition)) {
            return "1111111";
        } else if (weekEnd.equals(repetition)) {
            return "0000011";
        } else if (weekday.equals(repetition)) {
            return "1111100";
        } else if (once.equals(repetition)) {
            return "0000000";
        } else {
            return getBinaryByWeekDay(repetition);
        }
    }

    private static String getBinaryByWeekDay(String weekDays) {
        char[] bins = {'0', '0', '0', '0', '0', '0', '0'};

        // Turns the line break from getWeekDays back into a plain separator before splitting.
        if(weekDays.contains("\n")){
            weekDays=weekDays.replace("\n"," ");
        }

        String[] days = weekDays.split(" ");
        String monday = MyApplication.getContext().getString(R.string.monday);
        String tuesday = MyApplication.getContext().getString(R.string.tuesday);
        String wednsday = MyApplication.getContext().getString(R.string.wednesday);
        String thursday = MyApplication.getContext().getString(R.string.thursday);
        String friday = MyApplication.getContext().getString(R.string.friday);
        String saturday = MyApplication.getContext().getString(R.string.saturday);
        String sunday = MyApplication.getContext().getString(R.string.sunday);
        // Tokens that match no day name are ignored and repeats just set the same slot again, so
        // the result is always seven characters.
        for (String day : days) {
            if (monday.equals(day)) {
                bins[0] = '1';
            } else if (tuesday.equals(day)) {
                bins[1] = '1';
            } else if (wednsday.equals(day)) {
                bins[2] = '1';
            } else if (thursday.equals(day)) {
                bins[3] = '1';
            } else if (friday.equals(day)) {
                bins[4] = '1';
            } else if (saturday.equals(day)) {
                bins[5] = '1';
            } else {
                if(sunday.equals(day)) {
                    bins[6] = '1';
                }
            }

        }
        return String.valueOf(bins);
    }
}
