/*
 * Keeps seven day toggles, Monday first through Sunday, in sync with a repeat setting. setTextView
 * must hand over the seven views before init or any reader runs. Each toggle's selected state
 * lives in its view tag as a Boolean written by setDayTextBg and flipped by clicks. init reads a
 * repeat label into those tags, getChoiceDatText turns the tags back into a display label, and
 * getPostDate into a seven-digit 0/1 string.
 */
package com.dorrelix.location.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrelix.location.R;

public class EditNoDisturbUtils {
    Context context;
    TextView day1;
    TextView day2;
    TextView day3;
    TextView day4;
    TextView day5;
    TextView day6;
    TextView day7;
    /**
     * Resource string compared by exact equality with the label built in getChoiceDatText; a match
     * is replaced by the every-day label.
     */
    String all_day;
    /**
     * Holds the last label built by getChoiceDatText.
     */
    public String day;


    public EditNoDisturbUtils(Context context) {
        this.context = context;
        all_day = context.getString(R.string.module_location_all_day);
    }

    /**
     * Expects at least seven views in Monday-to-Sunday order; fewer throw
     * ArrayIndexOutOfBoundsException and extras are ignored.
     */
    public void setTextView(TextView... textView) {
        day1 = textView[0];
        day2 = textView[1];
        day3 = textView[2];
        day4 = textView[3];
        day5 = textView[4];
        day6 = textView[5];
        day7 = textView[6];
    }

    public void init(String repeat) {
        // Keywords are matched with contains in priority order every day, weekend, weekday, once,
        // so text holding more than one keyword takes the first branch that matches.
        boolean everyDay = repeat.contains(context.getString(R.string.module_location_every_day));
        boolean weekend = repeat.contains(context.getString(R.string.module_location_weekend));
        boolean weekday = repeat.contains(context.getString(R.string.module_location_weekday));
        boolean once = repeat.contains(context.getString(R.string.module_location_once));
        if (everyDay) {
            setDayTextBg(day1, true);
            setDayTextBg(day2, true);
            setDayTextBg(day3, true);
            setDayTextBg(day4, true);
            setDayTextBg(day5, true);
            setDayTextBg(day6, true);
            setDayTextBg(day7, true);
        } else if (weekend) {
            init(false);
            setDayTextBg(day6, true);
            setDayTextBg(day7, true);
        } else if (weekday) {
            // Weekday starts from all selected and then clears the last two views, leaving Monday
            // to Friday.
            init(true);
            setDayTextBg(day6, false);
            setDayTextBg(day7, false);
        } else if (once) {
            init(false);
        } else {
            // Otherwise each day is selected exactly when its own name appears anywhere in the
            // repeat text.
            setDayTextBg(day1, repeat.contains(context.getString(R.string.module_location_mon)));
            setDayTextBg(day2, repeat.contains(context.getString(R.string.module_location_tue)));
            setDayTextBg(day3, repeat.contains(context.getString(R.string.module_location_wed)));
            setDayTextBg(day4, repeat.contains(context.getString(R.string.module_location_thu)));
            setDayTextBg(day5, repeat.contains(context.getString(R.string.module_location_fri)));
            setDayTextBg(day6, repeat.contains(context.getString(R.string.module_location_sat)));
            setDayTextBg(day7, repeat.contains(context.getString(R.string.module_location_sun)));
        }
    }

    public String getChoiceDatText() {
        day = "";
        // Each tag is unboxed, so a view that never went through setDayTextBg has a null tag and
        // throws here.
        boolean day1 = (boolean) this.day1.getTag();
        boolean day2 = (boolean) this.day2.getTag();
        boolean day3 = (boolean) this.day3.getTag();
        boolean day4 = (boolean) this.day4.getTag();
        boolean day5 = (boolean) this.day5.getTag();
        boolean day6 = (boolean) this.day6.getTag();
        boolean day7 = (boolean) this.day7.getTag();

        // Names are joined with a trailing space except after Sunday, and the label swaps below
        // compare this exact text, spaces included.
        if (day1) {
            day = day + context.getString(R.string.module_location_mon2) + " ";
        }
        if (day2) {
            day = day + context.getString(R.string.module_location_tue2) + " ";
        }
        if (day3) {
            day = day + context.getString(R.string.module_location_wed2) + " ";
        }
        if (day4) {
            day = day + context.getString(R.string.module_location_thu2) + " ";
        }
        if (day5) {
            day = day + context.getString(R.string.module_location_fri2) + " ";
        }
        if (day6) {
            day = day + context.getString(R.string.module_location_sat2) + " ";
        }
        if (day7) {
            day = day + context.getString(R.string.module_location_sun2);
        }
        // The all-days match is checked first, then the weekday and weekend detail strings, each
        // exact match being swapped for its short label.
        if (all_day.equals(day)) {
            day = context.getString(R.string.module_location_every_day);
        }
        if (day.equals(context.getString(R.string.module_location_weekday_detail))) {
            day = context.getString(R.string.module_location_weekday);
        }
        if (day.equals(context.getString(R.string.module_location_weekend_detail))) {
            day = context.getString(R.string.module_location_weekend);
        }
        return day;
    }


    @SuppressLint("NewApi")
    public void setDayTextBg(final TextView tv, boolean defaultDay) {
        // The tag is the single source of truth for selection; background and text colour only
        // mirror it.
        tv.setTag(defaultDay);
        tv.setBackground(context.getDrawable(
                defaultDay ? R.drawable.shape_bg_press : R.drawable.shape_bg_nomal));
        // 0xffffffff is opaque white for a selected day; unselected days take the c_131313 colour
        // resource.
        tv.setTextColor(defaultDay ? 0xffffffff
                : context.getResources().getColor(R.color.c_131313));
        // Each call replaces the view's previous click listener, so running init again does not
        // stack toggles.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                if ((boolean) tv.getTag()) {
                    tv.setBackground(context.getDrawable(R.drawable.shape_bg_nomal));
                    tv.setTextColor(context.getResources().getColor(R.color.c_131313));
                    tv.setTag(false);
                } else {
                    tv.setBackground(context.getDrawable(R.drawable.shape_bg_press));
                    tv.setTextColor(0xffffffff);
                    tv.setTag(true);
                }
            }
        });
    }

    private void init(boolean defaultDay) {
        setDayTextBg(day1, defaultDay);
        setDayTextBg(day2, defaultDay);
        setDayTextBg(day3, defaultDay);
        setDayTextBg(day4, defaultDay);
        setDayTextBg(day5, defaultDay);
        setDayTextBg(day6, defaultDay);
        setDayTextBg(day7, defaultDay);
    }


    public String getPostDate() {
        // Builds seven characters Monday first, '1' for selected, e.g. Monday to Friday gives
        // "1111100" and nothing selected gives "0000000".
        StringBuilder result = new StringBuilder();
        boolean day1 = (boolean) this.day1.getTag();
        boolean day2 = (boolean) this.day2.getTag();
        boolean day3 = (boolean) this.day3.getTag();
        boolean day4 = (boolean) this.day4.getTag();
        boolean day5 = (boolean) this.day5.getTag();
        boolean day6 = (boolean) this.day6.getTag();
        boolean day7 = (boolean) this.day7.getTag();
        if (day1) {
            result.append("1");
        } else
            result.append("0");
        if (day2) {
            result.append("1");
        } else
            result.append("0");
        if (day3) {
            result.append("1");
        } else
            result.append("0");
        if (day4) {
            result.append("1");
        } else
            result.append("0");
        if (day5) {
            result.append("1");
        } else
            result.append("0");
        if (day6) {
            result.append("1");
        } else
            result.append("0");
        if (day7) {
            result.append("1");
        } else
            result.append("0");

        return result.toString();
    }
}
