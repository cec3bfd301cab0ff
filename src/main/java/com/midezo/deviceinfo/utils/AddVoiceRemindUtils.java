/*
 * Drives a seven-day picker for a voice reminder, where each day TextView keeps its selected state
 * as a Boolean tag that setDayTextBg styles and taps toggle. init turns a saved repeat label into
 * those tags, and getChoiceDatText reads them back into a label. setTextView must run before init,
 * and init before getChoiceDatText.
 */
package com.midezo.deviceinfo.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.midezo.deviceinfo.R;

// 语音提醒时间设置天显示工具类
public class AddVoiceRemindUtils {
    // 星期text
    TextView day1;
    TextView day2;
    TextView day3;
    TextView day4;
    TextView day5;
    TextView day6;
    TextView day7;

    /**
     * Holds the last label built by getChoiceDatText; each call overwrites it.
     */
    public String day; // 选中的日期

    Context context;

    public AddVoiceRemindUtils(Context context) {
        this.context = context;
    }

    /**
     * Needs at least seven views in Monday-to-Sunday order, matching the day names
     * getChoiceDatText appends; fewer throws ArrayIndexOutOfBoundsException, and extras are
     * ignored.
     */
    public void setTextView(TextView... dayTextViews) {
        this.day1 = dayTextViews[0];
        this.day2 = dayTextViews[1];
        this.day3 = dayTextViews[2];
        this.day4 = dayTextViews[3];
        this.day5 = dayTextViews[4];
        this.day6 = dayTextViews[5];
        this.day7 = dayTextViews[6];
    }

    public void init(String text) {
        // The every_day label is matched with contains, so any text holding it selects all days;
        // the next two labels need an exact match.
        if (text.contains(context.getString(R.string.every_day))) {
            setDayTextBg(day1, true);
            setDayTextBg(day2, true);
            setDayTextBg(day3, true);
            setDayTextBg(day4, true);
            setDayTextBg(day5, true);
            setDayTextBg(day6, true);
            setDayTextBg(day7, true);
            return;
        } else if (text.equals(context.getString(R.string.week_end))) {
            setDayTextBg(day1, false);
            setDayTextBg(day2, false);
            setDayTextBg(day3, false);
            setDayTextBg(day4, false);
            setDayTextBg(day5, false);
            setDayTextBg(day6, true);
            setDayTextBg(day7, true);
            return;
        } else if (text.equals(context.getString(R.string.once))) {
            setDayTextBg(day1, true);
            setDayTextBg(day2, true);
            setDayTextBg(day3, true);
            setDayTextBg(day4, true);
            setDayTextBg(day5, true);
            setDayTextBg(day6, false);
            setDayTextBg(day7, false);
            return;
        }
        // Otherwise a day is selected when its short name appears anywhere in the text. For
        // example, text containing the mon and sat strings selects only the first and sixth views.
        setDayTextBg(day1, text.contains(context.getString(R.string.mon)));
        setDayTextBg(day2, text.contains(context.getString(R.string.tue)));
        setDayTextBg(day3, text.contains(context.getString(R.string.wed)));
        setDayTextBg(day4, text.contains(context.getString(R.string.thu)));
        setDayTextBg(day5, text.contains(context.getString(R.string.fir)));
        setDayTextBg(day6, text.contains(context.getString(R.string.sat)));
        setDayTextBg(day7, text.contains(context.getString(R.string.sun)));
    }

    /**
     * Joins the full names of the selected days in view order, each followed by a space except
     * Sunday. If the result equals all_day it becomes the every_day label, and with nothing
     * selected it is empty.
     */
    public String getChoiceDatText() {
        String dayall = context.getString(R.string.all_day);
        day = "";
        // Each cast unboxes the tag set by setDayTextBg; a view that never passed through it has a
        // null tag and throws NullPointerException here.
        boolean day1P = (boolean) day1.getTag();
        boolean day2P = (boolean) day2.getTag();
        boolean day3P = (boolean) day3.getTag();
        boolean day4P = (boolean) day4.getTag();
        boolean day5P = (boolean) day5.getTag();
        boolean day6P = (boolean) day6.getTag();
        boolean day7P = (boolean) day7.getTag();

        if (day1P) day = day + context.getString(R.string.monday) + " ";
        if (day2P) day = day + context.getString(R.string.tuesday) + " ";
        if (day3P) day = day + context.getString(R.string.wednesday) + " ";
        if (day4P) day = day + context.getString(R.string.thursday) + " ";
        if (day5P) day = day + context.getString(R.string.friday) + " ";
        if (day6P) day = day + context.getString(R.string.saturday) + " ";
        if (day7P) day = day + context.getString(R.string.sunday);
        if (dayall.equals(day))
            day = context.getString(R.string.every_day);
        return day;
    }

    @SuppressLint("NewApi")
    public void setDayTextBg(TextView tv, boolean clicked) {
        // The tag is the only record of selection; getChoiceDatText and the click listener both
        // read it.
        tv.setTag(clicked);
        tv.setBackground(context.getDrawable(clicked ? R.drawable.shape_bg_press : R.drawable.shape_bg_nomal));
        tv.setTextColor(clicked ? Color.WHITE : context.getResources().getColor(R.color.c_131313));
        // Each call replaces the listener, which flips the tag, background and text color
        // together.
        tv.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if ((boolean) tv.getTag()) {
                    tv.setBackground(context.getDrawable(R.drawable.shape_bg_nomal));
                    tv.setTextColor(context.getResources().getColor(R.color.c_131313));
                    tv.setTag(false);
                } else {
                    tv.setBackground(context.getDrawable(R.drawable.shape_bg_press));
                    tv.setTextColor(Color.WHITE);
                    tv.setTag(true);
                }
            }
        });
    }
}
