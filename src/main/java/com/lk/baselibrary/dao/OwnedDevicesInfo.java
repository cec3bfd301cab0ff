/*
 * Describes one owned device: identity fields, eleven feature flags, video timing values and the
 * product model. Gson reads and writes the @Expose fields. The flags use @SerializedName, so their
 * JSON keys (support_video, support_costFlow and so on) can differ from the Java names. The flags
 * are plain ints that this class stores without interpreting; callers decide what a value means.
 */
package com.lk.baselibrary.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OwnedDevicesInfo {
    private String openid;
    //设备IMEI号
    @Expose
    private String imei;
    @Expose
    private String groupid;
    @Expose
    private String avator;
    /** 供应商(供应商)*/
    @Expose
    private int vendor;
    /**设备名称(昵称)*/
    @Expose
    private String name;
    //主友电话
    @Expose
    private String phone;
    /**
     * Key and Java name differ here and for several other flags: support_costFlow feeds
     * supportFlow, support_flower feeds supportReward, support_voucherCenter feeds
     * supportRecharge, support_timingSwitch feeds supportTiming and support_find feeds
     * supportFindDevice. Renaming the Java field keeps the JSON mapping, but editing the
     * annotation string changes the key.
     */
    @SerializedName("support_video")
    @Expose
    private int supportVideoCall;
    @SerializedName("support_step")
    @Expose
    private int supportStep;
    @SerializedName("support_photo")
    @Expose
    private int supportPhoto;
    @SerializedName("support_find")
    @Expose
    private int supportFindDevice;
    @SerializedName("support_costFlow")
    @Expose
    private int supportFlow;
    @SerializedName("support_flower")
    @Expose
    private int supportReward;
    @SerializedName("support_voucherCenter")
    @Expose
    private int supportRecharge;
    @SerializedName("support_temperature")
    @Expose
    private int supportTemperature;
    @SerializedName("support_heartRate")
    @Expose
    private int supportHeartRate;
    @SerializedName("support_wifi")
    @Expose
    private int supportWiFi;
    @SerializedName("support_timingSwitch")
    @Expose
    private int supportTiming;

    @Expose
    private int videoTime;
    @Expose
    private int waitDuration;
    @Expose
    private String videoId;
    //产品型号
    @Expose
    private String model;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVendor() {
        return vendor;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * Each accessor pair below reads and writes one flag field with no conversion; the JSON key is
     * the annotation string, not the getter name.
     */
    public int getSupportVideoCall() {
        return supportVideoCall;
    }

    public void setSupportVideoCall(int supportVideoCall) {
        this.supportVideoCall = supportVideoCall;
    }

    public int getSupportStep() {
        return supportStep;
    }

    public void setSupportStep(int supportStep) {
        this.supportStep = supportStep;
    }

    public int getSupportPhoto() {
        return supportPhoto;
    }

    public void setSupportPhoto(int supportPhoto) {
        this.supportPhoto = supportPhoto;
    }

    public int getSupportFindDevice() {
        return supportFindDevice;
    }

    public void setSupportFindDevice(int supportFindDevice) {
        this.supportFindDevice = supportFindDevice;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public int getWaitDuration() {
        return waitDuration;
    }

    public void setWaitDuration(int waitDuration) {
        this.waitDuration = waitDuration;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getSupportFlow() {
        return supportFlow;
    }

    public void setSupportFlow(int supportFlow) {
        this.supportFlow = supportFlow;
    }

    public int getSupportReward() {
        return supportReward;
    }

    public void setSupportReward(int supportReward) {
        this.supportReward = supportReward;
    }

    public int getSupportRecharge() {
        return supportRecharge;
    }

    public void setSupportRecharge(int supportRecharge) {
        this.supportRecharge = supportRecharge;
    }

    public int getSupportTemperature() {
        return supportTemperature;
    }

    public void setSupportTemperature(int supportTemperature) {
        this.supportTemperature = supportTemperature;
    }

    public int getSupportHeartRate() {
        return supportHeartRate;
    }

    public void setSupportHeartRate(int supportHeartRate) {
        this.supportHeartRate = supportHeartRate;
    }

    public int getSupportWiFi() {
        return supportWiFi;
    }

    public void setSupportWiFi(int supportWiFi) {
        this.supportWiFi = supportWiFi;
    }

    public int getSupportTiming() {
        return supportTiming;
    }

    public void setSupportTiming(int supportTiming) {
        this.supportTiming = supportTiming;
    }

    /**
     * Takes all 22 fields in declaration order. After phone come thirteen int parameters in a row:
     * the eleven flags, then videoTime and waitDuration. A swap among them compiles and silently
     * stores, say, the photo flag in supportStep.
     */
    public OwnedDevicesInfo(String openid, String imei, String groupid, String avator, int vendor, String name, String phone, int supportVideoCall, int supportStep, int supportPhoto, int supportFindDevice, int supportFlow, int supportReward, int supportRecharge, int supportTemperature, int supportHeartRate, int supportWiFi, int supportTiming, int videoTime, int waitDuration, String videoId, String model) {
        this.openid = openid;
        this.imei = imei;
        this.groupid = groupid;
        this.avator = avator;
        this.vendor = vendor;
        this.name = name;
        this.phone = phone;
        this.supportVideoCall = supportVideoCall;
        this.supportStep = supportStep;
        this.supportPhoto = supportPhoto;
        this.supportFindDevice = supportFindDevice;
        this.supportFlow = supportFlow;
        this.supportReward = supportReward;
        this.supportRecharge = supportRecharge;
        this.supportTemperature = supportTemperature;
        this.supportHeartRate = supportHeartRate;
        this.supportWiFi = supportWiFi;
        this.supportTiming = supportTiming;
        this.videoTime = videoTime;
        this.waitDuration = waitDuration;
        this.videoId = videoId;
        this.model = model;
    }

    /**
     * Starts with every flag and timing value at 0 and every String null. Gson or the setters fill
     * it, and a key absent from the JSON keeps that default.
     */
    public OwnedDevicesInfo() {
    }
}
