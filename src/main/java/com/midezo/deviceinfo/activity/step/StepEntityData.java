package com.midezo.deviceinfo.activity.step;

/**
 * One day of the week step chart: its slot on the x axis, its date ("yyyy-MM-dd"), its axis label
 * and its step count.
 */
public class StepEntityData {

    /**
     * Slot of this day on the chart's x axis.
     */
    private int x;
    /**
     * The day's step count, which is what the chart plots for this slot.
     */
    private int y;
    private String date;
    private String label;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
