/*
 * One no-disturb entry (start and end time, status, week, id and imei, all strings) that Gson
 * fills from JSON and Android can pass between components as a Parcelable. The Parcel constructor
 * and writeToParcel must read and write the same six strings in the same order, or values land in
 * the wrong fields.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

public class NoDisturbResponse extends BaseResponse implements Parcelable {
    @Expose
    private String alarmEndTime;
    @Expose
    private String alarmStartTime;
    @Expose
    private String alarmStatus;
    @Expose
    private String alarmWeek;
    @Expose
    private String id;
    @Expose
    private String imei;

    /**
     * Reads in the exact order writeToParcel writes: end time, start time, status, week, id, imei.
     */
    protected NoDisturbResponse(Parcel in) {
        alarmEndTime = in.readString();
        alarmStartTime = in.readString();
        alarmStatus = in.readString();
        alarmWeek = in.readString();
        id = in.readString();
        imei = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays for
     * lists of them.
     */
    public static final Creator<NoDisturbResponse> CREATOR = new Creator<NoDisturbResponse>() {
        @Override
        public NoDisturbResponse createFromParcel(Parcel in) {
            return new NoDisturbResponse(in);
        }

        @Override
        public NoDisturbResponse[] newArray(int size) {
            return new NoDisturbResponse[size];
        }
    };

    public String getAlarmEndTime() {
        return alarmEndTime;
    }

    public void setAlarmEndTime(String alarmEndTime) {
        this.alarmEndTime = alarmEndTime;
    }

    public String getAlarmStartTime() {
        return alarmStartTime;
    }

    public void setAlarmStartTime(String alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public String getAlarmWeek() {
        return alarmWeek;
    }

    public void setAlarmWeek(String alarmWeek) {
        this.alarmWeek = alarmWeek;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these six fields are written, so anything held by BaseResponse is not carried
        // through the Parcel.
        dest.writeString(alarmEndTime);
        dest.writeString(alarmStartTime);
        dest.writeString(alarmStatus);
        dest.writeString(alarmWeek);
        dest.writeString(id);
        dest.writeString(imei);
    }

    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are in the parcel.
        return 0;
    }
}
