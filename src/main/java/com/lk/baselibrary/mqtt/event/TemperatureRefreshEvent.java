/*
 * Pairs a device IMEI with a refresh flag that is public, yet also exposed through isRefresh and
 * setRefresh.
 */
package com.lk.baselibrary.mqtt.event;

public class TemperatureRefreshEvent {
    private String imei;
    public boolean isRefresh;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
