/*
 * Labels a chart's x axis by mapping each block of six axis values to one entry of the given
 * array.
 */
package com.midezo.deviceinfo.activity.temperature;

import android.util.Log;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxisFormater extends ValueFormatter {

    String[] arrays;
    public XAxisFormater(String[] string) {
        arrays = string;
    }
    @Override
    public String getFormattedValue(float value) {

        Log.d("getFormattedValue","getFormattedValue:"+value);
        // The cast truncates first, so 13.7 becomes 13 and then index 2; the result must be a
        // valid index into arrays.
        int i = (int)value / 6;
        Log.d("getFormattedValue"," arrays getFormattedValue:"+i+"    ");

        return  arrays[i] ;
    }
}
