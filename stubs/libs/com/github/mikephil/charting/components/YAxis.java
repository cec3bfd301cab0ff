// Stand-in for MPAndroidChart 3.1 (not served by Maven Central): a vertical axis, left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    public void setYZeroShow(boolean show) {
    }

    public void setDrawTopYLabelEntry(boolean draw) {
    }

    public void setSpaceTop(float percent) {
    }

    public void setSpaceBottom(float percent) {
    }
}
