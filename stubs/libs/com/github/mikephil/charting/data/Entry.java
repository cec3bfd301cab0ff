// Stand-in for MPAndroidChart 3.1 (not served by Maven Central): one point, with what the app attaches to it.
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private float y;
    private Object data;
    private String extra;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
