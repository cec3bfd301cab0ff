/*
 * Stand-in for the TimePickerDialog library by jzxiang (not served): which wheels the picker shows.
 */
package com.jzxiang.pickerview.data;

public enum Type {
    ALL, YEAR_MONTH_DAY, YEAR_MONTH, MONTH_DAY_HOUR_MIN, HOURS_MINS
}
