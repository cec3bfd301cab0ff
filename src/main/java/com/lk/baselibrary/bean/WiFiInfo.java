package com.lk.baselibrary.bean;

/**
 * One Wi-Fi network, as the watch reports it or the phone scans it.
 */
public class WiFiInfo {
    /**
     * Only the SSID is kept. Two networks with the same name cannot be told apart here.
     */
    private String ssid;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public String toString() {
        return "WiFiInfo{ssid='" + ssid + "'}";
    }
}
