package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.midezo.deviceinfo.R;

/**
 * The bubble over a tapped heart-rate or temperature reading: its time and value, which the screen
 * sets from onValueSelected.
 */
public class TempHeartMarkerView extends MarkerView {

    private final TextView tvTime;
    private final TextView tvValue;

    /**
     * The layout must contain both ids, or setContent throws.
     */
    public TempHeartMarkerView(Context context) {
        super(context, R.layout.layout_temp_heart_marker);
        tvTime = findViewById(R.id.tv_marker_time);
        tvValue = findViewById(R.id.tv_marker_value);
    }

    /**
     * There is no refreshContent override, so the bubble keeps showing whatever was last set here
     * until this is called again.
     */
    public void setContent(String time, String value) {
        tvTime.setText(time);
        tvValue.setText(value);
    }
}
