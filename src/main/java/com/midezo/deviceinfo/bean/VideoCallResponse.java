/*
 * Holds the parameters of a video call reply: app and device user ids, a channel and app id, two
 * distinguishability values, call type, limit and wait times, a video id, and device fields such
 * as user name, imei, password and appkey. Most fields map to JSON keys of the same name, but
 * deviceUserName does not. The full constructor fills every field except username, timestamp and
 * appkey, which keep null, 0.0 and null. The empty constructor leaves every field at its default.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lk.baselibrary.base.BaseResponse;

public class VideoCallResponse extends BaseResponse {

    @Expose
    private int app_uid;
    @Expose
    private String channelID;
    @Expose
    private String appid;
    /**
     * The JSON key is this field name exactly, so renaming the field would stop it being read from
     * the reply.
     */
    @Expose
    private int distinguishability_heiger;
    @Expose
    private int distinguishability_width;
    @Expose
    private int device_uid;
    @Expose
    private int video_type;
    /**
     * limit_time and wait_time are plain ints with no unit given here; they stay 0 when the reply
     * omits them.
     */
    @Expose
    private int limit_time;
    @Expose
    private int wait_time;
    @Expose
    private String video_id;

    public int getApp_uid() {
        return app_uid;
    }

    public void setApp_uid(int app_uid) {
        this.app_uid = app_uid;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public int getDistinguishability_heiger() {
        return distinguishability_heiger;
    }

    public void setDistinguishability_heiger(int distinguishability_heiger) {
        this.distinguishability_heiger = distinguishability_heiger;
    }

    public int getDistinguishability_width() {
        return distinguishability_width;
    }

    public void setDistinguishability_width(int distinguishability_width) {
        this.distinguishability_width = distinguishability_width;
    }

    public int getDevice_uid() {
        return device_uid;
    }

    public void setDevice_uid(int device_uid) {
        this.device_uid = device_uid;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public int getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(int limit_time) {
        this.limit_time = limit_time;
    }

    public int getWait_time() {
        return wait_time;
    }

    public void setWait_time(int wait_time) {
        this.wait_time = wait_time;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getDeviceUserName() {
        return deviceUserName;
    }

    public void setDeviceUserName(String deviceUserName) {
        this.deviceUserName = deviceUserName;
    }

    /**
     * The JSON key is device_username rather than the field name. Without this annotation, that
     * value in the reply would not reach deviceUserName.
     */
    @SerializedName("device_username")
    @Expose private String deviceUserName;

    /**
     * Parameter order does not follow field order: deviceUserName comes third, imei fifth, and
     * password last, after video_id. The adjacent int parameters, such as the two
     * distinguishability values, accept each other's arguments, so a swapped call still compiles.
     */
    public VideoCallResponse(int app_uid, String channelID, String deviceUserName, String appid, String imei, int distinguishability_heiger, int distinguishability_width, int device_uid, int video_type, int limit_time, int wait_time, String video_id,String password) {
        this.app_uid = app_uid;
        this.deviceUserName = deviceUserName;
        this.imei = imei;
        this.password = password;
        this.channelID = channelID;
        this.appid = appid;
        this.distinguishability_heiger = distinguishability_heiger;
        this.distinguishability_width = distinguishability_width;
        this.device_uid = device_uid;
        this.video_type = video_type;
        this.limit_time = limit_time;
        this.wait_time = wait_time;
        this.video_id = video_id;
    }

    /**
     * Leaves every field at its default, so the object can be built empty and then filled from
     * JSON or setters.
     */
    public VideoCallResponse() {
    }

    @Expose private String username;
    @Expose private double timestamp;
    @Expose private String imei;
    @Expose private String password;
    @Expose private String appkey;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    /**
     * Lists all sixteen fields under a label that differs from the class name, so searching log
     * output by class name will not find these lines.
     */
    @Override
    public String toString() {
        return "AgoraPressionResponse{" +
                "app_uid=" + app_uid +
                ", channelID='" + channelID + '\'' +
                ", appid='" + appid + '\'' +
                ", distinguishability_heiger=" + distinguishability_heiger +
                ", distinguishability_width=" + distinguishability_width +
                ", device_uid=" + device_uid +
                ", video_type=" + video_type +
                ", limit_time=" + limit_time +
                ", wait_time=" + wait_time +
                ", video_id='" + video_id + '\'' +
                ", username='" + username + '\'' +
                ", timestamp=" + timestamp +
                ", imei='" + imei + '\'' +
                ", password='" + password + '\'' +
                ", appkey='" + appkey + '\'' +
                ", deviceUserName='" + deviceUserName + '\'' +
                '}';
    }
}
