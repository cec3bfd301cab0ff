/*
 * Carries a device IMEI and a refresh flag; the flag is public and also reachable through
 * isRefresh and setRefresh.
 */
package com.lk.baselibrary.mqtt.event;

public class HeartRefreshEvent {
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
