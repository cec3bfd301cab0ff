package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;

/**
 * A watch's last reported state: position, battery, online flag and its last heart rate and
 * temperature readings. Times are "yyyy-MM-dd HH:mm:ss" strings.
 */
public class DeviceLastLocation {
    /**
     * The id of the position record; null when the watch has reported no position yet (read by
     * the location part).
     */
    @Expose
    private String id;
    /**
     * When the position was taken, in seconds since the epoch (read by the location part).
     */
    @Expose
    private double timestemp;
    @Expose
    private String addr;
    /**
     * 0 when the key is missing, the same as an empty battery.
     */
    @Expose
    private int battery;
    /**
     * Coordinates arrive as strings and must be parsed before use.
     */
    @Expose
    private String latitude;
    @Expose
    private String longitude;
    /**
     * "GPS", "WIFI" or "LBS".
     */
    @Expose
    private String locationType;
    /**
     * Each reading pairs with its own time field, apart from the position's updateTime.
     */
    @Expose
    private String rate;
    @Expose
    private String rateTime;
    @Expose
    private String temperature;
    @Expose
    private String temperatureTime;
    @Expose
    private String updateTime;
    /**
     * "0" = offline.
     */
    @Expose
    private String onlineStatus;

    public String getAddr() {
        return addr;
    }

    public int getBattery() {
        return battery;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getRate() {
        return rate;
    }

    public String getRateTime() {
        return rateTime;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTemperatureTime() {
        return temperatureTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getId() {
        return id;
    }

    public double getTimestemp() {
        return timestemp;
    }
}
