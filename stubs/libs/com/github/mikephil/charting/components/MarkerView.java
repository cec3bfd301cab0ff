// Stand-in for MPAndroidChart 3.1 (not served by Maven Central): the bubble a chart shows over the
// point the user tapped; the app's subclasses fill its layout in refreshContent (not drawn here).
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(LineChart chart) {
    }

    /** Called with the tapped point. */
    public void refreshContent(Entry e, Highlight highlight) {
    }
}
