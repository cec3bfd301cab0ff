/*
 * Carries three device lists from one reply: plain devices, chat-group devices and owned devices.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;

import java.util.List;

public class RelatedDeviceResponseBean extends BaseResponse {


    @Expose private List<DeviceInfo> data;
    @Expose private List<ChatGroupDevicesInfo> chatGroupDevices;
    @Expose private List<OwnedDevicesInfo> ownedDevices;

    public List<DeviceInfo> getData() {
        return data;
    }

    public void setData(List<DeviceInfo> data) {
        this.data = data;
    }

    /**
     * The getter and setter names differ from the field, but the JSON key is still
     * chatGroupDevices, taken from the field; the same holds for ownedDevices below. Each list is
     * null when its key is absent.
     */
    public List<ChatGroupDevicesInfo> getChatGroupDevicesInfos() {
        return chatGroupDevices;
    }

    public void setChatGroupDevicesInfos(List<ChatGroupDevicesInfo> chatGroupDevices) {
        this.chatGroupDevices = chatGroupDevices;
    }

    public List<OwnedDevicesInfo> getOwnedDevicesInfos() {
        return ownedDevices;
    }

    public void setOwnedDevicesInfos(List<OwnedDevicesInfo> ownedDevices) {
        this.ownedDevices = ownedDevices;
    }

}
