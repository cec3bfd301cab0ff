/*
 * Carries one map coordinate plus a nullable Boolean flag and lets it travel through Android
 * Parcels. The Parcel constructor reads fields in exactly the order writeToParcel writes them: the
 * LatLng first, then one byte for the flag. CREATOR hands that constructor to the framework when a
 * Parcel is read back.
 */
package com.dorrelix.location.function.polygon.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

public class DrawLatLng implements Parcelable {

    public DrawLatLng(LatLng latLng, Boolean isBigCircle) {
        this.latLng = latLng;
        this.isBigCircle = isBigCircle;
    }

    private LatLng latLng;

    /**
     * Three states are possible here (null, true, false), so a plain boolean field would lose the
     * null case.
     */
    private Boolean isBigCircle;

    protected DrawLatLng(Parcel in) {
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        byte tmpIsBigCircle = in.readByte();
        // The byte decodes as 0 to null, 1 to true and any other value to false, mirroring the
        // encoding in writeToParcel.
        isBigCircle = tmpIsBigCircle == 0 ? null : tmpIsBigCircle == 1;
    }

    public static final Creator<DrawLatLng> CREATOR = new Creator<DrawLatLng>() {
        @Override
        public DrawLatLng createFromParcel(Parcel in) {
            return new DrawLatLng(in);
        }

        @Override
        public DrawLatLng[] newArray(int size) {
            return new DrawLatLng[size];
        }
    };

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public Boolean getBigCircle() {
        return isBigCircle;
    }

    public void setBigCircle(Boolean bigCircle) {
        isBigCircle = bigCircle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(latLng, flags);
        // Encodes the flag in one byte: null becomes 0, true 1, false 2; changing this mapping
        // breaks the Parcel constructor.
        dest.writeByte((byte) (isBigCircle == null ? 0 : isBigCircle ? 1 : 2));
    }
}
