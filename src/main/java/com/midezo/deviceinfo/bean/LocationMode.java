package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;

/**
 * The three positioning intervals (minutes) the watch offers.
 */
public class LocationMode {
    /**
     * The "Interva" spelling must match the JSON keys. A missing key leaves null, which throws
     * when unboxed to int.
     */
    @Expose
    private Integer positioningOneInterva;
    @Expose
    private Integer positioningTwoInterva;
    @Expose
    private Integer positioningThreeInterva;

    public Integer getPositioningOneInterva() {
        return positioningOneInterva;
    }

    public Integer getPositioningTwoInterva() {
        return positioningTwoInterva;
    }

    public Integer getPositioningThreeInterva() {
        return positioningThreeInterva;
    }
}
