/*
 * Gson-mapped server reply listing the user's devices, split into owned devices and devices in
 * chat groups, plus advertising settings. Every field carries @Expose, so it is still read and
 * written when Gson is built to exclude fields without that annotation.
 */
package com.sydetia.studentcard.guard.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

public class DeviceResponse extends BaseResponse {
    @Expose
    private List<DeviceInfo> ownedDevices;// 拥有中设备
    @Expose
    private List<DeviceInfo> chatGroupDevices;// 聊天群中设备
    @Expose
    @SerializedName("ad_swtich")
    private String adSwtich;
    @Expose
    @SerializedName("ad_rate")
    private int adRate;       //广告间隔

    public List<DeviceInfo> getOwnedDevices() {
        return ownedDevices;
    }

    public void setOwnedDevices(List<DeviceInfo> ownedDevices) {
        this.ownedDevices = ownedDevices;
    }

    public List<DeviceInfo> getChatGroupDevices() {
        return chatGroupDevices;
    }

    public void setChatGroupDevices(List<DeviceInfo> chatGroupDevices) {
        this.chatGroupDevices = chatGroupDevices;
    }

    public String getAdSwtich() {
        return adSwtich;
    }

    public void setAdSwtich(String adSwtich) {
        this.adSwtich = adSwtich;
    }

    public int getAdRate() {
        return adRate;
    }

    public void setAdRate(int adRate) {
        this.adRate = adRate;
    }

    @Override
    public String toString() {
        return "DeviceResponse{" +
                "ownedDevices=" + ownedDevices +
                ", chatGroupDevices=" + chatGroupDevices +
                ", adSwtich='" + adSwtich + '\'' +
                ", adRate=" + adRate +
                '}';
    }
}
