/*
 * Stand-in for the TimePickerDialog library by jzxiang (not served): a dialog fragment with one
 * wheel (the platform's NumberPicker) per field (year, month, day, hour, minute; a year-month-day
 * picker shows the first three). The app's ControllerImpl bounds each wheel from the minimum time
 * and the wheels before it; OK reports the picked time in milliseconds. The wheel colours, texts
 * and cycling are taken and not kept.
 */
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private PickerConfig config;
    private IController controller;
    /** Year, month, day, hour, minute. */
    private final NumberPicker[] wheels = new NumberPicker[5];

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        controller = new ControllerImpl(config);
        WheelCalendar current = controller.getDefaultCalendar();
        int[] values = {current.year, current.month, current.day, current.hour, current.minute};
        LinearLayout layout = new LinearLayout(requireContext());
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(requireContext());
            wheels[i].setMaxValue(9999);
            wheels[i].setValue(values[i]);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> updateWheels());
            if (shows(i)) {
                layout.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        updateWheels();
        return new AlertDialog.Builder(requireContext())
                .setTitle(config.mTitleString)
                .setView(layout)
                .setNegativeButton(config.mCancelString, null)
                .setPositiveButton(config.mSureString, (dialog, which) -> {
                    if (config.mCallBack != null) {
                        config.mCallBack.onDateSet(this, getCurrentMillSeconds());
                    }
                })
                .create();
    }

    private boolean shows(int wheel) {
        return config.mType != Type.YEAR_MONTH_DAY || wheel <= 2;
    }

    /** Bounds each wheel by the controller, from the values of the wheels before it. */
    private void updateWheels() {
        setRange(0, controller.getMinYear(), controller.getMaxYear());
        int year = wheels[0].getValue();
        setRange(1, controller.getMinMonth(year), controller.getMaxMonth());
        int month = wheels[1].getValue();
        setRange(2, controller.getMinDay(year, month), controller.getMaxDay(year, month));
        int day = wheels[2].getValue();
        setRange(3, controller.getMinHour(year, month, day), controller.getMaxHour());
        setRange(4, controller.getMinMinute(year, month, day, wheels[3].getValue()), controller.getMaxMinute());
    }

    private void setRange(int wheel, int min, int max) {
        wheels[wheel].setMinValue(min);
        wheels[wheel].setMaxValue(max);
    }

    public long getCurrentMillSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue());
        return calendar.getTimeInMillis();
    }

    public static class Builder {
        private final PickerConfig config = new PickerConfig();

        public Builder setCallBack(OnDateSetListener listener) {
            config.mCallBack = listener;
            return this;
        }

        public Builder setTitleStringId(String title) {
            config.mTitleString = title;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            config.mCancelString = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            config.mSureString = sure;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            config.mCurrentCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            config.mMinCalendar = new WheelCalendar(millseconds);
            return this;
        }

        /** The wheels' upper bounds come from the app's ControllerImpl, which reads no maximum. */
        public Builder setMaxMillseconds(long millseconds) {
            return this;
        }

        public Builder setType(Type type) {
            config.mType = type;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setYearText(String text) {
            return this;
        }

        public Builder setMonthText(String text) {
            return this;
        }

        public Builder setDayText(String text) {
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = config;
            return dialog;
        }
    }
}
