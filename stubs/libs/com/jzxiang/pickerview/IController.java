/*
 * Stand-in for the TimePickerDialog library by jzxiang (not served): the bounds of each wheel of
 * the picker (ControllerImpl).
 */
package com.jzxiang.pickerview;

import com.jzxiang.pickerview.data.WheelCalendar;

public interface IController {

    int getMinYear();

    int getMaxYear();

    int getMinMonth(int currentYear);

    int getMaxMonth();

    int getMinDay(int year, int month);

    int getMaxDay(int year, int month);

    int getMinHour(int year, int month, int day);

    int getMaxHour();

    int getMinMinute(int year, int month, int day, int hour);

    int getMaxMinute();

    boolean isMinYear(int year);

    boolean isMinMonth(int year, int month);

    boolean isMinDay(int year, int month, int day);

    boolean isNoRange();

    WheelCalendar getDefaultCalendar();
}
