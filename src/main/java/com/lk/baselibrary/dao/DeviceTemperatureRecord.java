/*
 * Keeps an imei with a lastTemp string, a lastTimeStamp and a timeOutMillions value, and makes the
 * record Parcelable. writeToParcel and the Parcel constructor exchange imei, lastTemp and
 * timeOutMillions in that fixed order, and both methods must change together. The class only
 * stores and returns its values.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

//体温
public class DeviceTemperatureRecord implements Parcelable {
    private String imei;
    private String lastTemp;
    private long lastTimeStamp;
    private long timeOutMillions;

    public long getLastTimeStamp() {
        return lastTimeStamp;
    }

    public void setLastTimeStamp(long lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getLastTemp() {
        return lastTemp;
    }

    public void setLastTemp(String lastTemp) {
        this.lastTemp = lastTemp;
    }

    public long getTimeOutMillions() {
        return timeOutMillions;
    }

    public void setTimeOutMillions(long timeOutMillions) {
        this.timeOutMillions = timeOutMillions;
    }

    /**
     * Reads values in the same order writeToParcel writes them. A Parcel has no field names, so
     * any reordering makes later values read the wrong bytes.
     */
    protected DeviceTemperatureRecord(Parcel in) {
        imei = in.readString();
        lastTemp = in.readString();
        timeOutMillions = in.readLong();
    }

    /**
     * Sets all four fields, unlike the Parcel constructor, which leaves lastTimeStamp at 0.
     */
    public DeviceTemperatureRecord(String imei, String lastTemp, long lastTimeStamp, long timeOutMillions) {
        this.imei = imei;
        this.lastTemp = lastTemp;
        this.lastTimeStamp = lastTimeStamp;
        this.timeOutMillions = timeOutMillions;
    }

    public DeviceTemperatureRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imei);
        dest.writeString(lastTemp);
        dest.writeLong(timeOutMillions);
    }

    /**
     * Android locates this static field by the name CREATOR to rebuild records and arrays of them.
     */
    public static final Creator<DeviceTemperatureRecord> CREATOR = new Creator<DeviceTemperatureRecord>() {
        @Override
        public DeviceTemperatureRecord createFromParcel(Parcel in) {
            return new DeviceTemperatureRecord(in);
        }

        @Override
        public DeviceTemperatureRecord[] newArray(int size) {
            return new DeviceTemperatureRecord[size];
        }
    };
}
