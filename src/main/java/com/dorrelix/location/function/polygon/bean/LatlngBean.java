package com.dorrelix.location.function.polygon.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A corner of a polygon fence as the server takes it (coordinateDTOS items).
 */
public class LatlngBean implements Parcelable {

    private double latitude;
    private double longitude;

    public LatlngBean(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<LatlngBean> CREATOR = new Creator<LatlngBean>() {
        @Override
        public LatlngBean createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readDouble is the latitude,
            // matching the write order above. Swapping either order swaps the coordinates.
            return new LatlngBean(in.readDouble(), in.readDouble());
        }

        @Override
        public LatlngBean[] newArray(int size) {
            return new LatlngBean[size];
        }
    };
}
