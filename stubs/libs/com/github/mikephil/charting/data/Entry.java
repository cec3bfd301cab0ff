// Stand-in for MPAndroidChart 3.1 (not served by Maven Central): one point, with the text the app attaches to it.
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;
    private String extra;

    /** data: an icon the chart would draw at the point (not drawn). */
    public Entry(float x, float y, Object data) {
        // Unlike MPAndroidChart, data is not kept.
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
