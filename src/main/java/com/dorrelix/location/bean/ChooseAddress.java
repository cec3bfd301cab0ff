package com.dorrelix.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The centre, address and radius (metres) a circle fence's address picker hands back.
 */
public class ChooseAddress implements Parcelable {

    private String address;
    private double lat;
    private double log;
    private double radius;

    public ChooseAddress() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLog() {
        return log;
    }

    public void setLog(double log) {
        this.log = log;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    @Override
    public String toString() {
        return "ChooseAddress{address='" + address + "', lat=" + lat + ", log=" + log + ", radius=" + radius + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields are written in this order, and createFromParcel reads them back in the same
     * order. Changing one side without the other mixes up the values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeDouble(lat);
        dest.writeDouble(log);
        dest.writeDouble(radius);
    }

    /**
     * Fills the fields directly, in the order writeToParcel wrote them. A null address comes back
     * null.
     */
    public static final Creator<ChooseAddress> CREATOR = new Creator<ChooseAddress>() {
        @Override
        public ChooseAddress createFromParcel(Parcel in) {
            ChooseAddress address = new ChooseAddress();
            address.address = in.readString();
            address.lat = in.readDouble();
            address.log = in.readDouble();
            address.radius = in.readDouble();
            return address;
        }

        @Override
        public ChooseAddress[] newArray(int size) {
            return new ChooseAddress[size];
        }
    };
}
