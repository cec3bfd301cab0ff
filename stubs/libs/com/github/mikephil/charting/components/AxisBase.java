// Stand-in for MPAndroidChart 3.1 (not served by Maven Central): an axis. It keeps the range the app
// fixes; labels, grid and limit lines are not drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private float minimum;
    private float maximum;

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    public void setAxisMaximum(float max) {
        maximum = max;
    }

    /**
     * Unset, this stub gives 0; MPAndroidChart gives the range computed from the data.
     */
    public float getAxisMinimum() {
        return minimum;
    }

    public float getAxisMaximum() {
        return maximum;
    }

    public void setLabelCount(int count) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setDrawLabels(boolean draw) {
    }

    public void setDrawGridLines(boolean draw) {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setGridColor(int color) {
    }

    public void setGridLineWidth(float width) {
    }

    public void setAxisLineColor(int color) {
    }

    public void setAxisLineWidth(float width) {
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
    }

    public void addLimitLine(LimitLine line) {
    }

    public void removeAllLimitLines() {
    }
}
