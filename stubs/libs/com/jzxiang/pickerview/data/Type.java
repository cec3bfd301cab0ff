/*
 * Stand-in for the TimePickerDialog library by jzxiang (not served): which wheels the picker shows.
 */
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
