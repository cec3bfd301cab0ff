/*
 * Wheel dialog offering every minute of a day as an "HH:mm" string. The base dialog reports a pick
 * through onResult, which forwards the position and text to the listener given at construction or
 * later through the setter.
 */
package com.midezo.deviceinfo.activity.timing_shutdown;

import android.content.Context;

import com.lk.baselibrary.customview.wheel.ChooseDialog;

import java.util.ArrayList;
import java.util.List;

public class ChooseTimeDialog extends ChooseDialog {

    private List<String> hourTimes = new ArrayList<>();
    private OnTimeChooseResultListener onTimeChooseResultListener;

    public ChooseTimeDialog(Context context, OnTimeChooseResultListener onResultListener) {
        super(context, 1);
        this.onTimeChooseResultListener = onResultListener;
        setHourTimes(initTimeMap());
    }

    public void setOnTimeChooseResultListener(OnTimeChooseResultListener onTimeChooseResultListener) {
        this.onTimeChooseResultListener = onTimeChooseResultListener;
    }

    @Override
    protected void onResult(int position, String result) {
        // A null listener, which the setter allows, just drops the result.
        if (onTimeChooseResultListener != null) {
            onTimeChooseResultListener.OnResult(position, result);
        }
    }

    public interface OnResultListener {
        void OnResult(String value, int position);
    }

    public interface OnTimeChooseResultListener {
        void OnResult(int position, String result);
    }

    public List<String> initTimeMap() {
        List<String> timeSet = new ArrayList<>();
        String[] hourTime = new String[24];
        for (int i = 0; i < hourTime.length; i++) {
            // Zero-pads single digits, so 7 becomes "07".
            hourTime[i] = i < 10 ? "0" + i : i + "";
        }
        // Hours are the outer loop and minutes the inner one, so an entry's index is
        // hour*60+minute: 1440 entries from "00:00" to "23:59", with "08:30" at index 510.
        for (int i = 0; i < hourTime.length; i++) {
            for (int j = 0; j < 60; j++) {
                String minute = j < 10 ? "0" + j : j + "";
                timeSet.add(hourTime[i] + ":" + minute);
            }
        }
        return timeSet;
    }
}
