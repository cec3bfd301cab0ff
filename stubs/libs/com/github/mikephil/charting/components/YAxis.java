// Stand-in for MPAndroidChart 3.1 (not served by Maven Central): a vertical axis, left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;
    private boolean zeroShow = true;
    private boolean drawTopLabel = true;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    /** Whether the label of the value 0 is drawn. */
    public void setYZeroShow(boolean show) {
        zeroShow = show;
    }

    public boolean isYZeroShow() {
        return zeroShow;
    }

    public void setDrawTopYLabelEntry(boolean draw) {
        drawTopLabel = draw;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopLabel;
    }

    /** Room above the highest value, in percent of the range, while the data decides the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }
}
