package com.dorrelix.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A day with track points of a watch, as the server lists it and as the local Amount table keeps
 * it: the day ("yyyy-MM-dd") and how many points it has.
 */
public class Amount implements Parcelable {

    private String id;
    private String date;
    private int amount;
    private String device_id;

    /** Picked for deletion in a list; not stored. */
    private transient boolean isselect;

    /**
     * Leaves every field null or 0.
     */
    public Amount() {
    }

    public Amount(String id, String date, int amount, String device_id) {
        this.id = id;
        this.date = date;
        this.amount = amount;
        this.device_id = device_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public boolean isselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isselect is not written, so a parcelled copy comes back unselected. The order must match
        // createFromParcel: id, date, amount, device_id.
        dest.writeString(id);
        dest.writeString(date);
        dest.writeInt(amount);
        dest.writeString(device_id);
    }

    public static final Creator<Amount> CREATOR = new Creator<Amount>() {
        @Override
        public Amount createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order.
            return new Amount(in.readString(), in.readString(), in.readInt(), in.readString());
        }

        @Override
        public Amount[] newArray(int size) {
            return new Amount[size];
        }
    };
}
