/*
 * Holds one device's profile as it arrives in JSON and is mapped by Gson. Every field carries
 * @Expose, so a Gson instance built with excludeFieldsWithoutExposeAnnotation still reads and
 * writes all of them, while @SerializedName ties the support_* keys to camel-case fields. Data
 * enters through Gson's reflection or one of the constructors and leaves through the plain
 * getters; there is no other behaviour. Capability values are kept as raw ints, so whatever number
 * the payload carries is stored unchanged, and interpreting it is left to callers.
 */
package com.lk.baselibrary.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatGroupDevicesInfo {
    @Expose
    private String imei;
    @Expose
    private String avator;
    @Expose
    private String name;
    /**
     * vendor is an int while the neighbouring identity values are Strings, so a non-numeric JSON
     * value for this key makes Gson throw instead of storing it.
     */
    @Expose
    private int vendor;
    @Expose
    private String phone;
    @Expose
    private String groupid;
    @Expose
    private String identity;
    @Expose
    private String sex;
    @Expose
    @SerializedName("support_video")
    private int supportVideoCall;
    @Expose
    @SerializedName("support_step")
    private int supportStep;
    @Expose
    @SerializedName("support_photo")
    private int supportPhoto;
    @Expose
    @SerializedName("support_find")
    private int supportFindDevice;
    /**
     * Key support_costFlow lands in supportFlow, so searching a payload for the Java name will not
     * find it.
     */
    @Expose
    @SerializedName("support_costFlow")
    private int supportFlow;
    /**
     * Key support_flower is stored as supportReward; the two names share nothing, so the
     * annotation must survive any refactoring.
     */
    @Expose
    @SerializedName("support_flower")
    private int supportReward;
    /**
     * Key support_voucherCenter is stored as supportRecharge.
     */
    @Expose
    @SerializedName("support_voucherCenter")
    private int supportRecharge;
    @Expose
    @SerializedName("support_temperature")
    private int supportTemperature;
    @Expose
    @SerializedName("support_heartRate")
    private int supportHeartRate;
    @Expose
    @SerializedName("support_wifi")
    private int supportWiFi;
    /**
     * Key support_timingSwitch is stored as supportTiming.
     */
    @Expose
    @SerializedName("support_timingSwitch")
    private int supportTiming;
    @Expose
    private int videoTime;
    @Expose
    private int waitDuration;
    @Expose
    private String videoId;
    @Expose
    private String model;

    /**
     * opDialSwitch and deviceType also depend on their Java names as keys, and unlike the
     * capability fields they have no support_ prefix.
     */
    @Expose
    private int opDialSwitch;
    @Expose
    @SerializedName("support_whiteList")
    private int supportWhiteList;

    @Expose
    private int deviceType;
    @Expose
    @SerializedName("support_callPhone")
    private int supportCallPhone;
    @Expose
    @SerializedName("support_monitor")
    private int supportMonitor;
    @Expose
    @SerializedName("support_alarm")
    private int supportAlarm;
    @Expose
    @SerializedName("support_disturb")
    private int supportDisturb;
    @Expose
    @SerializedName("support_sos")
    private int supportSOS;
    @Expose
    @SerializedName("support_safeArea")
    private int supportSafeArea;
    @Expose
    @SerializedName("support_chat")
    private int supportChat;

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

    public int getVendor() {
        return vendor;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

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

    /**
     * Returns the value read from support_costFlow, or 0 when the payload lacked that key.
     */
    public int getSupportFlow() {
        return supportFlow;
    }

    public void setSupportFlow(int supportFlow) {
        this.supportFlow = supportFlow;
    }

    /**
     * Returns the value read from support_flower.
     */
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

    /**
     * Stays 0 for objects built with the 9- or 19-argument constructor, because neither of them
     * sets it.
     */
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

    /**
     * Returns the support_timingSwitch value, or 0 when the key was absent or an overload without
     * it built the object.
     */
    public int getSupportTiming() {
        return supportTiming;
    }

    public void setSupportTiming(int supportTiming) {
        this.supportTiming = supportTiming;
    }

    public int getSupportWhiteList() {
        return supportWhiteList;
    }

    public void setSupportWhiteList(int supportWhiteList) {
        this.supportWhiteList = supportWhiteList;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getSupportCallPhone() {
        return supportCallPhone;
    }

    public void setSupportCallPhone(int supportCallPhone) {
        this.supportCallPhone = supportCallPhone;
    }

    public int getSupportMonitor() {
        return supportMonitor;
    }

    public void setSupportMonitor(int supportMonitor) {
        this.supportMonitor = supportMonitor;
    }

    public int getSupportAlarm() {
        return supportAlarm;
    }

    public void setSupportAlarm(int supportAlarm) {
        this.supportAlarm = supportAlarm;
    }

    public int getSupportDisturb() {
        return supportDisturb;
    }

    public void setSupportDisturb(int supportDisturb) {
        this.supportDisturb = supportDisturb;
    }

    public int getSupportSOS() {
        return supportSOS;
    }

    public void setSupportSOS(int supportSOS) {
        this.supportSOS = supportSOS;
    }

    public int getSupportSafeArea() {
        return supportSafeArea;
    }

    public void setSupportSafeArea(int supportSafeArea) {
        this.supportSafeArea = supportSafeArea;
    }

    public int getSupportChat() {
        return supportChat;
    }

    public void setSupportChat(int supportChat) {
        this.supportChat = supportChat;
    }

    /**
     * Only Gson or the 33-argument constructor sets this value; every other overload leaves it 0.
     */
    public int getOpDialSwitch() {
        return opDialSwitch;
    }

    public void setOpDialSwitch(int opDialSwitch) {
        this.opDialSwitch = opDialSwitch;
    }

    /**
     * Leaves every String null and every int 0. Gson can create instances through it and then fill
     * only the keys present in the JSON, so any absent key keeps these defaults.
     */
    public ChatGroupDevicesInfo() {
    }

    /**
     * Sets only the nine identity values, with model last. Every capability value, videoTime,
     * waitDuration, videoId, opDialSwitch and deviceType stay 0 or null.
     */
    public ChatGroupDevicesInfo(String imei, String avator, String name, int vendor, String phone, String groupid, String identity, String sex, String model) {
        this.imei = imei;
        this.avator = avator;
        this.name = name;
        this.vendor = vendor;
        this.phone = phone;
        this.groupid = groupid;
        this.identity = identity;
        this.sex = sex;
        this.model = model;
    }

    /**
     * Takes model as the final argument, unlike the 33-argument form where model follows sex.
     * supportTemperature, supportHeartRate, supportWiFi, supportTiming and everything from
     * opDialSwitch onward remain 0.
     */
    public ChatGroupDevicesInfo(String imei, String avator, String name, int vendor, String phone, String groupid, String identity, String sex, int supportVideoCall, int supportStep, int supportPhoto, int supportFindDevice, int supportFlow, int supportReward, int supportRecharge, int videoTime, int waitDuration, String videoId, String model) {
        this.imei = imei;
        this.avator = avator;
        this.name = name;
        this.vendor = vendor;
        this.phone = phone;
        this.groupid = groupid;
        this.identity = identity;
        this.sex = sex;
        this.supportVideoCall = supportVideoCall;
        this.supportStep = supportStep;
        this.supportPhoto = supportPhoto;
        this.supportFindDevice = supportFindDevice;
        this.supportFlow = supportFlow;
        this.supportReward = supportReward;
        this.supportRecharge = supportRecharge;
        this.videoTime = videoTime;
        this.waitDuration = waitDuration;
        this.videoId = videoId;
        this.model = model;
    }

    /**
     * Adds the four values between supportRecharge and videoTime to the previous overload.
     * opDialSwitch, supportWhiteList, deviceType and the seven capability values after them stay
     * 0.
     */
    public ChatGroupDevicesInfo(String imei, String avator, String name, int vendor, String phone, String groupid, String identity, String sex, int supportVideoCall, int supportStep, int supportPhoto, int supportFindDevice, int supportFlow, int supportReward, int supportRecharge, int supportTemperature, int supportHeartRate, int supportWiFi, int supportTiming, int videoTime, int waitDuration, String videoId, String model) {
        this.imei = imei;
        this.avator = avator;
        this.name = name;
        this.vendor = vendor;
        this.phone = phone;
        this.groupid = groupid;
        this.identity = identity;
        this.sex = sex;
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
     * Assigns all 33 fields. Most parameters are adjacent ints, so the compiler cannot catch two
     * swapped arguments, and callers must follow this exact order. For example, supportFlow is the
     * fifth capability value and comes before supportReward.
     */
    public ChatGroupDevicesInfo(String imei, String avator, String name, int vendor, String phone, String groupid, String identity, String sex, String model, int supportVideoCall, int supportStep, int supportPhoto, int supportFindDevice, int supportFlow, int supportReward, int supportRecharge, int supportTemperature, int supportHeartRate, int supportWiFi, int supportTiming, int videoTime, int waitDuration, String videoId, int opDialSwitch, int supportWhiteList, int deviceType, int supportCallPhone, int supportMonitor, int supportAlarm, int supportDisturb, int supportSOS, int supportSafeArea, int supportChat) {
        this.imei = imei;
        this.avator = avator;
        this.name = name;
        this.vendor = vendor;
        this.phone = phone;
        this.groupid = groupid;
        this.identity = identity;
        this.sex = sex;
        this.model = model;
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
        this.opDialSwitch = opDialSwitch;
        this.supportWhiteList = supportWhiteList;
        this.deviceType = deviceType;
        this.supportCallPhone = supportCallPhone;
        this.supportMonitor = supportMonitor;
        this.supportAlarm = supportAlarm;
        this.supportDisturb = supportDisturb;
        this.supportSOS = supportSOS;
        this.supportSafeArea = supportSafeArea;
        this.supportChat = supportChat;
    }
}
