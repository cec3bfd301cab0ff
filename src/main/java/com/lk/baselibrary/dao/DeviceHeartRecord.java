/*
 * Stores an imei together with a lastHeart string and two long values, and lets the record cross
 * Android component boundaries as a Parcelable. writeToParcel and the Parcel constructor handle
 * imei, lastHeart and timeOutMillions, in that order, and the two sides must keep matching order
 * for unparcelling to work. Beyond that the class only gets, sets and prints its values.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceHeartRecord implements Parcelable {
    private String imei;
    private String lastHeart;
    private long lastHeartStamp;
    private long timeOutMillions;

    public long getLastHeartStamp() {
        return lastHeartStamp;
    }

    public void setLastHeartStamp(long lastHeartStamp) {
        this.lastHeartStamp = lastHeartStamp;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getLastHeart() {
        return lastHeart;
    }

    public void setLastHeart(String lastHeart) {
        this.lastHeart = lastHeart;
    }

    public long getTimeOutMillions() {
        return timeOutMillions;
    }

    public void setTimeOutMillions(long timeOutMillions) {
        this.timeOutMillions = timeOutMillions;
    }

    /**
     * Reads the three values in the order writeToParcel writes them. Parcels carry no field names,
     * so a mismatch would misread every value after it.
     */
    protected DeviceHeartRecord(Parcel in) {
        imei = in.readString();
        lastHeart = in.readString();
        timeOutMillions = in.readLong();
    }

    public DeviceHeartRecord(String imei, String lastHeart, long lastHeartStamp, long timeOutMillions) {
        this.imei = imei;
        this.lastHeart = lastHeart;
        this.lastHeartStamp = lastHeartStamp;
        this.timeOutMillions = timeOutMillions;
    }

    public DeviceHeartRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imei);
        dest.writeString(lastHeart);
        dest.writeLong(timeOutMillions);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild single records and arrays of
     * them from a Parcel.
     */
    public static final Creator<DeviceHeartRecord> CREATOR = new Creator<DeviceHeartRecord>() {
        @Override
        public DeviceHeartRecord createFromParcel(Parcel in) {
            return new DeviceHeartRecord(in);
        }

        @Override
        public DeviceHeartRecord[] newArray(int size) {
            return new DeviceHeartRecord[size];
        }
    };

    @Override
    public String toString() {
        return "DeviceHeartRecord{" +
                "imei='" + imei + '\'' +
                ", lastHeart='" + lastHeart + '\'' +
                ", lastHeartStamp=" + lastHeartStamp +
                ", timeOutMillions=" + timeOutMillions +
                '}';
    }
}
