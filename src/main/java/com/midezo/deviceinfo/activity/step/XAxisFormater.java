/*
 * Turns a chart axis value into the label of the StepEntityData at that index in the list given to
 * the constructor.
 */
package com.midezo.deviceinfo.activity.step;

import android.util.Log;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class XAxisFormater extends ValueFormatter {
    private List<StepEntityData> dataList;

    public XAxisFormater(List<StepEntityData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String getFormattedValue(float value) {
        Log.d("getFormattedValue", "getFormattedValue:" + value);
        // The float is cut down to an index, so 2.0 and 2.7 both pick entry 2.
        return dataList.get((int) value).getLabel();
    }
}
