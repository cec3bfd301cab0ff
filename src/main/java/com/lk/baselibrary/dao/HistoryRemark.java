/*
 * Holds one saved address remark: a point given by log and lat, a radius, a name and address text,
 * plus the owning userId. Gson maps the @Expose fields to JSON. Parcelable lets an instance pass
 * through an Android Parcel, so writeToParcel and the Parcel constructor must handle the same
 * fields in the same order.
 */
package com.lk.baselibrary.dao;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

@SuppressLint("ParcelCreator")
public class HistoryRemark  extends BaseResponse implements Parcelable {
    /*历史地址备注*/
    @Expose
    private Long remarkId;
    @Expose
    private double log;
    @Expose
    private double lat;
    /*地址*/
    @Expose
    private String address;
    //用户信息
    @Expose
    private String userId;
    /*范围*/
    @Expose
    private double radius;
    /*地址备注名字*/
    @Expose
    private String name;
    /**
     * Not written to or read from the parcel and left out of toString, so a copy rebuilt through
     * CREATOR has this field null.
     */
    @Expose
    private String deticalAddress;

    public HistoryRemark() {
    }

    public HistoryRemark(Long remarkId, double log, double lat, String address, String userId, double radius, String name) {
        this.remarkId = remarkId;
        this.log = log;
        this.lat = lat;
        this.address = address;
        this.userId = userId;
        this.radius = radius;
        this.name = name;
    }

    protected HistoryRemark(Parcel in) {
        // Reads must match writeToParcel in type and order; a flag byte of 0 means remarkId was
        // null and no long follows.
        if (in.readByte() == 0) {
            remarkId = null;
        } else {
            remarkId = in.readLong();
        }
        log = in.readDouble();
        lat = in.readDouble();
        address = in.readString();
        userId = in.readString();
        radius = in.readDouble();
        name = in.readString();
    }

    /**
     * Takes name before address, unlike the seven-argument constructor: (1L, x, y, "Home", "Road
     * 5", uid, 200, d) stores name "Home" and address "Road 5". Both are String, so a call with
     * the two swapped still compiles.
     */
    public HistoryRemark(Long remarkId, double log, double lat, String name, String address, String userId, double radius, String deticalAddress) {
        this.remarkId = remarkId;
        this.log = log;
        this.lat = lat;
        this.name = name;
        this.address = address;
        this.userId = userId;
        this.radius = radius;
        this.deticalAddress = deticalAddress;
    }

    public Long getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(Long remarkId) {
        this.remarkId = remarkId;
    }

    public double getLog() {
        return log;
    }

    public void setLog(double log) {
        this.log = log;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    /**
     * Reads the same field as getName.
     */
    public String getAdTipName() {
        return name;
    }

    public void setAdTipName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "HistoryRemark{" +
                "remarkId=" + remarkId +
                ", log=" + log +
                ", lat=" + lat +
                ", address='" + address + '\'' +
                ", userId='" + userId + '\'' +
                ", radius=" + radius +
                ", name='" + name + '\'' +
                '}';
    }

    public static final Creator<HistoryRemark> CREATOR = new Creator<HistoryRemark>() {
        @Override
        public HistoryRemark createFromParcel(Parcel in) {
            return new HistoryRemark(in);
        }

        @Override
        public HistoryRemark[] newArray(int size) {
            return new HistoryRemark[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // remarkId 42 is written as byte 1 then long 42, while null is written as byte 0 alone,
        // which the constructor reads back as null.
        if (remarkId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(remarkId);
        }
        // Only fields declared here are written; nothing inherited from BaseResponse goes into the
        // parcel.
        dest.writeDouble(log);
        dest.writeDouble(lat);
        dest.writeString(address);
        dest.writeString(userId);
        dest.writeDouble(radius);
        dest.writeString(name);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeticalAddress() {
        return deticalAddress;
    }

    public void setDeticalAddress(String deticalAddress) {
        this.deticalAddress = deticalAddress;
    }
}
