/*
 * Carries one device IMEI in a public field, set by the constructor.
 */
package com.lk.baselibrary.mqtt.event;

public class RefLocationTimeEvent {
    public String imei;

    public RefLocationTimeEvent(String imei) {
        this.imei = imei;
    }
}
