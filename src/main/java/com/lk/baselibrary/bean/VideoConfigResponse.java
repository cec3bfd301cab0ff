/*
 * Carries a video-call configuration read from JSON and passes it between Android components as a
 * Parcelable. Gson fills the @Expose fields, some of them through @SerializedName keys, and each
 * getter and setter touches one field with no validation. writeToParcel and the Parcel constructor
 * must stay in lockstep, with the same 23 fields in the same order and types; CREATOR calls that
 * constructor when Android rebuilds the object.
 */
package com.lk.baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 声网视频配置
 */
public class VideoConfigResponse extends BaseResponse implements Parcelable {


    /**
     * app_uid and device_uid are primitive ints, so a missing key leaves 0 rather than null.
     */
    @Expose
    private int app_uid;
    @Expose
    private String channelID;
    @Expose
    private String Customer_Certificate;
    @Expose
    private String appid;
    @Expose
    private String Customer_ID;
    @Expose
    private int distinguishability_heiger;
    @Expose
    private int distinguishability_width;
    @Expose
    private int device_uid;
    @Expose
    private int video_type;
    @Expose
    private int limit_time;
    @Expose
    private int wait_time;
    @Expose
    private String video_id;
    @Expose
    private String token;

    @Expose
    private String username;
    /**
     * Declared double, so a JSON integer is read as a double. Parceling writes and reads it with
     * writeDouble and readDouble, keeping the type the same on both sides.
     */
    @Expose
    private double timestamp;
    @Expose
    private String imei;
    @Expose
    private String password;
    @Expose
    private String appkey;
    @Expose
    @SerializedName("DevelopId")
    private String anyDevelopId;
    @Expose
    @SerializedName("AppKey")
    private String anyAppKey;
    @Expose
    @SerializedName("AppToken")
    private String anyAppToken;
    @Expose
    @SerializedName("AppID")
    private String anyAppID;
    @Expose
    @SerializedName("device_username")
    private String deviceUserName;

    /**
     * Reads the 23 fields back in exactly the order and type that writeToParcel wrote them. A
     * Parcel carries no field names, so one swapped, missing or mistyped read shifts every later
     * value. A new field must be added at the same position here and in writeToParcel.
     */
    protected VideoConfigResponse(Parcel in) {
        app_uid = in.readInt();
        channelID = in.readString();
        Customer_Certificate = in.readString();
        appid = in.readString();
        Customer_ID = in.readString();
        distinguishability_heiger = in.readInt();
        distinguishability_width = in.readInt();
        device_uid = in.readInt();
        video_type = in.readInt();
        limit_time = in.readInt();
        wait_time = in.readInt();
        video_id = in.readString();
        token = in.readString();
        username = in.readString();
        timestamp = in.readDouble();
        imei = in.readString();
        password = in.readString();
        appkey = in.readString();
        anyDevelopId = in.readString();
        anyAppKey = in.readString();
        anyAppToken = in.readString();
        anyAppID = in.readString();
        deviceUserName = in.readString();
    }

    /**
     * Android finds this public static field by name when unparceling. createFromParcel hands the
     * Parcel to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<VideoConfigResponse> CREATOR = new Creator<VideoConfigResponse>() {
        @Override
        public VideoConfigResponse createFromParcel(Parcel in) {
            return new VideoConfigResponse(in);
        }

        @Override
        public VideoConfigResponse[] newArray(int size) {
            return new VideoConfigResponse[size];
        }
    };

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

    public String getCustomer_Certificate() {
        return Customer_Certificate;
    }

    public void setCustomer_Certificate(String customer_Certificate) {
        Customer_Certificate = customer_Certificate;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getCustomer_ID() {
        return Customer_ID;
    }

    public void setCustomer_ID(String customer_ID) {
        Customer_ID = customer_ID;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceUserName() {
        return deviceUserName;
    }

    public void setDeviceUserName(String deviceUserName) {
        this.deviceUserName = deviceUserName;
    }

    /**
     * Sets only the first thirteen fields. username, timestamp, imei, password, appkey, the four
     * any-prefixed fields and deviceUserName keep their defaults, null or 0.0.
     */
    public VideoConfigResponse(int app_uid, String channelID, String customer_Certificate, String appid, String customer_ID, int distinguishability_heiger, int distinguishability_width, int device_uid, int video_type, int limit_time, int wait_time, String video_id, String token) {
        this.app_uid = app_uid;
        this.channelID = channelID;
        Customer_Certificate = customer_Certificate;
        this.appid = appid;
        Customer_ID = customer_ID;
        this.distinguishability_heiger = distinguishability_heiger;
        this.distinguishability_width = distinguishability_width;
        this.device_uid = device_uid;
        this.video_type = video_type;
        this.limit_time = limit_time;
        this.wait_time = wait_time;
        this.video_id = video_id;
        this.token = token;
    }

    /**
     * Gives Gson a no-arg constructor to create the instance before it fills the fields; until
     * then every field is null or 0.
     */
    public VideoConfigResponse() {
    }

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

    public String getAnyDevelopId() {
        return anyDevelopId;
    }

    public void setAnyDevelopId(String anyDevelopId) {
        this.anyDevelopId = anyDevelopId;
    }

    public String getAnyAppKey() {
        return anyAppKey;
    }

    public void setAnyAppKey(String anyAppKey) {
        this.anyAppKey = anyAppKey;
    }

    public String getAnyAppToken() {
        return anyAppToken;
    }

    public void setAnyAppToken(String anyAppToken) {
        this.anyAppToken = anyAppToken;
    }

    public String getAnyAppID() {
        return anyAppID;
    }

    public void setAnyAppID(String anyAppID) {
        this.anyAppID = anyAppID;
    }

    @Override
    public String toString() {
        // The prefix in the output is not this class's name, so a log search for the class name
        // will not find it. Every field is printed, with Strings in single quotes and a null shown
        // as 'null'.
        return "AgoraPressionResponse{" +
                "app_uid=" + app_uid +
                ", channelID='" + channelID + '\'' +
                ", Customer_Certificate='" + Customer_Certificate + '\'' +
                ", appid='" + appid + '\'' +
                ", Customer_ID='" + Customer_ID + '\'' +
                ", distinguishability_heiger=" + distinguishability_heiger +
                ", distinguishability_width=" + distinguishability_width +
                ", device_uid=" + device_uid +
                ", video_type=" + video_type +
                ", limit_time=" + limit_time +
                ", wait_time=" + wait_time +
                ", video_id='" + video_id + '\'' +
                ", token='" + token + '\'' +
                ", username='" + username + '\'' +
                ", timestamp=" + timestamp +
                ", imei='" + imei + '\'' +
                ", password='" + password + '\'' +
                ", appkey='" + appkey + '\'' +
                ", anyDevelopId='" + anyDevelopId + '\'' +
                ", anyAppKey='" + anyAppKey + '\'' +
                ", anyAppToken='" + anyAppToken + '\'' +
                ", anyAppID='" + anyAppID + '\'' +
                ", deviceUserName='" + deviceUserName + '\'' +
                '}';
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them, and flags is not
     * used. Any state inherited from BaseResponse is not written, so it is absent after
     * unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(app_uid);
        dest.writeString(channelID);
        dest.writeString(Customer_Certificate);
        dest.writeString(appid);
        dest.writeString(Customer_ID);
        dest.writeInt(distinguishability_heiger);
        dest.writeInt(distinguishability_width);
        dest.writeInt(device_uid);
        dest.writeInt(video_type);
        dest.writeInt(limit_time);
        dest.writeInt(wait_time);
        dest.writeString(video_id);
        dest.writeString(token);
        dest.writeString(username);
        dest.writeDouble(timestamp);
        dest.writeString(imei);
        dest.writeString(password);
        dest.writeString(appkey);
        dest.writeString(anyDevelopId);
        dest.writeString(anyAppKey);
        dest.writeString(anyAppToken);
        dest.writeString(anyAppID);
        dest.writeString(deviceUserName);
    }

    /**
     * Returning 0 declares that the Parcel holds no file descriptors; only ints, one double and
     * Strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
