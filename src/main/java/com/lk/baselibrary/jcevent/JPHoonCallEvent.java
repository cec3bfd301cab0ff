/*
 * Holds the settings for starting a video call as one object. These are the display size, the app
 * key, the video id and IMEI, the login account and password, call time limits, the device account
 * and a call state. It is plain data with getters and setters and has no logic of its own.
 */
package com.lk.baselibrary.jcevent;

public class JPHoonCallEvent {

    private  int disWidth;
    private  int disHeight;
    private  String appkey;
    private  String videoId;
    /**
     * Filled from the constructor's imei parameter.
     */
    private String videoImei;
    private  String account;
    private  String password;
    private  int maxCallTime;
    private  int waitTime;
    private  String deviceAccount;

    //1.呼叫中 2. 接听中
    private  int callType;

    public int getDisWidth() {
        return disWidth;
    }

    public void setDisWidth(int disWidth) {
        this.disWidth = disWidth;
    }

    public int getDisHeight() {
        return disHeight;
    }

    public void setDisHeight(int disHeight) {
        this.disHeight = disHeight;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
    public String getVideoImei() {
        return videoImei;
    }

    public void setVideoImei(String videoImei) {
        this.videoImei = videoImei;
    }


    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getMaxCallTime() {
        return maxCallTime;
    }

    public void setMaxCallTime(int maxCallTime) {
        this.maxCallTime = maxCallTime;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public String getDeviceAccount() {
        return deviceAccount;
    }

    public void setDeviceAccount(String deviceAccount) {
        this.deviceAccount = deviceAccount;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    /**
     * Stores every argument in its field of the same name, except that imei goes into videoImei.
     * callType is not set here, so it stays 0 until setCallType is called.
     */
    public JPHoonCallEvent(int disWidth, int disHeight, String appkey, String videoId,String imei,String account, String password, int maxCallTime, int waitTime, String deviceAccount) {
        this.disWidth = disWidth;
        this.disHeight = disHeight;
        this.appkey = appkey;
        this.videoId = videoId;
        this.videoImei=imei;
        this.account = account;
        this.password = password;
        this.maxCallTime = maxCallTime;
        this.waitTime = waitTime;
        this.deviceAccount = deviceAccount;
    }

    /**
     * Leaves every int at 0 and every string null, ready to be filled through the setters.
     */
    public JPHoonCallEvent() {
    }

    @Override
    public String toString() {
        // Lists every field, callType included. String values are wrapped in single quotes, so a
        // null one prints as 'null'.
        return "JPHoonCallEvent{" +
                "disWidth=" + disWidth +
                ", disHeight=" + disHeight +
                ", appkey='" + appkey + '\'' +
                ", videoId='" + videoId + '\'' +
                ", videoImei='" + videoImei + '\'' +
                ", account='" + account + '\'' +
                ", password='" + password + '\'' +
                ", maxCallTime=" + maxCallTime +
                ", waitTime=" + waitTime +
                ", deviceAccount='" + deviceAccount + '\'' +
                ", callType=" + callType +
                '}';
    }
}
