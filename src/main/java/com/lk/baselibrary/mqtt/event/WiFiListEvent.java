/*
 * Carries a list of WiFiInfo in a public field, holding the same list passed to the constructor.
 */
package com.lk.baselibrary.mqtt.event;

import com.lk.baselibrary.bean.WiFiInfo;

import java.util.List;

public class WiFiListEvent {
    public List<WiFiInfo> list;

    public WiFiListEvent(List<WiFiInfo> list) {
        this.list = list;
    }
}
