/*
 * Computes the allowed range of each wheel of a date-time picker, from year down to minute, using
 * the minimum calendar held in a PickerConfig. Lower bounds cascade: a field takes its minimum
 * from mCalendarMin only when Utils.isTimeEquals reports that the coarser values already selected
 * match it. Otherwise the field starts at its lowest value, and every lower bound falls back to
 * that value when mCalendarMin reports no range. Upper bounds are fixed, except for the year,
 * which follows the minimum year, and the day, which follows the selected month.
 */
package com.jzxiang.pickerview;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.utils.Utils;

import java.util.Calendar;

public class ControllerImpl implements IController {

    PickerConfig mPickerConfig;
    /**
     * Read once in the constructor, so a later change to mPickerConfig.mMinCalendar is not seen
     * here. getDefaultCalendar, by contrast, reads the config on every call.
     */
    WheelCalendar mCalendarMin;

    public ControllerImpl(PickerConfig config) {
        mPickerConfig = config;
        mCalendarMin = mPickerConfig.mMinCalendar;
    }

    @Override
    public int getMinYear() {
        if (isNoRange()) {
            return 2015; // You can change the base year of selector
        } else {
            return mCalendarMin.year;
        }
    }

    @Override
    public int getMaxYear() {
        // Tied to getMinYear, so when a range is set, a minimum year Y gives a wheel from Y to Y +
        // 50.
        return getMinYear() + 50; // You can change the maximum year of selector
    }

    @Override
    public int getMinMonth(int selYear) {
        if (!isNoRange() && Utils.isTimeEquals(mCalendarMin, selYear)) {
            return mCalendarMin.month;
        } else {
            return 1;
        }
    }

    @Override
    public int getMaxMonth() { return 12; }

    @Override
    public int getMinDay(int selYear, int selMonth) {
        if (isNoRange()) {
            return 1;
        } else if (Utils.isTimeEquals(mCalendarMin, selYear, selMonth)) {
            return mCalendarMin.day;
        } else {
            return 1;
        }
    }

    @Override
    public int getMaxDay(int selYear, int selMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, selYear);
        // The day is set to 1 so that the current day, for example 31, cannot roll a shorter month
        // into the next one. selMonth 2 becomes Calendar month 1, which gives 29 in a leap year
        // and 28 otherwise.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, selMonth - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getMaxHour() { return 23; }

    @Override
    public int getMinHour(int selYear, int selMonth, int selDay) {
        if (isNoRange()) {
            return 0;
        } else if (Utils.isTimeEquals(mCalendarMin, selYear, selMonth, selDay)) {
            return mCalendarMin.hour;
        } else {
            return 0;
        }
    }

    @Override
    public int getMaxMinute() { return 59; }

    @Override
    public int getMinMinute(int selYear, int selMonth, int selDay, int selHour) {
        if (isNoRange()) {
            return 0;
        } else if (Utils.isTimeEquals(mCalendarMin, selYear, selMonth, selDay, selHour)) {
            return mCalendarMin.minute + 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isMinYear(int selYear) {
        // Unlike the getMin methods, these checks ignore isNoRange and depend only on
        // Utils.isTimeEquals.
        return Utils.isTimeEquals(mCalendarMin, selYear);
    }

    @Override
    public boolean isMinMonth(int selYear, int selMonth) {
        return Utils.isTimeEquals(mCalendarMin, selYear, selMonth);
    }

    @Override
    public boolean isMinDay(int selYear, int selMonth, int selDay) {
        return Utils.isTimeEquals(mCalendarMin, selYear, selMonth, selDay);
    }

    @Override
    public boolean isNoRange() {
        return mCalendarMin.isNoRange();
    }

    @Override
    public WheelCalendar getDefaultCalendar() {
        return mPickerConfig.mCurrentCalendar;
    }

}
