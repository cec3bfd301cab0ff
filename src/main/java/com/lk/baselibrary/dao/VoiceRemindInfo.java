/*
 * Holds one alarm-style reminder tied to an imei: an id, a tag, and the alarm week, time and
 * on/off status, all as Strings. Gson maps the @Expose fields. Parcelable lets a reminder travel
 * in an Android Parcel, with writeToParcel and the Parcel constructor handling the six fields in
 * the same order.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class VoiceRemindInfo implements Parcelable {
    @Expose
    private String id;
    @Expose
    private String imei;
    @Expose
    private String tag;
    /**
     * All three alarm values stay raw Strings; this class does not parse the week or time format
     * or check the status value.
     */
    @Expose
    //闹铃周  定制
    private String alarmWeek;
    @Expose
    //闹铃时间
    private String alarmTime;
    @Expose
    //闹铃开关 定制
    private String alarmStatus;

    /**
     * Reads six Strings in the order writeToParcel wrote them, and a field that was null comes
     * back null. Adding a field means adding it at the same position in both methods.
     */
    protected VoiceRemindInfo(Parcel in) {
        id = in.readString();
        imei = in.readString();
        tag = in.readString();
        alarmWeek = in.readString();
        alarmTime = in.readString();
        alarmStatus = in.readString();
    }

    public VoiceRemindInfo(String id, String imei, String tag, String alarmWeek, String alarmTime, String alarmStatus) {
        this.id = id;
        this.imei = imei;
        this.tag = tag;
        this.alarmWeek = alarmWeek;
        this.alarmTime = alarmTime;
        this.alarmStatus = alarmStatus;
    }

    public VoiceRemindInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(imei);
        dest.writeString(tag);
        dest.writeString(alarmWeek);
        dest.writeString(alarmTime);
        dest.writeString(alarmStatus);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAlarmWeek() {
        return alarmWeek;
    }

    public void setAlarmWeek(String alarmWeek) {
        this.alarmWeek = alarmWeek;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    /**
     * The framework calls this to rebuild instances through the protected constructor and to
     * allocate arrays.
     */
    public static final Creator<VoiceRemindInfo> CREATOR = new Creator<VoiceRemindInfo>() {
        @Override
        public VoiceRemindInfo createFromParcel(Parcel in) {
            return new VoiceRemindInfo(in);
        }

        @Override
        public VoiceRemindInfo[] newArray(int size) {
            return new VoiceRemindInfo[size];
        }
    };
}
