package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member of a watch's family chat group (keyed by the member's openid).
 */
public class ChatGroupContactInfo implements Parcelable {
    private String openid;
    private String groupid;
    private String name;
    private String avator;
    private String phone;
    private int type;

    public ChatGroupContactInfo() {
    }

    public ChatGroupContactInfo(String openid, String groupid, String name, String avator, String phone, int type) {
        this.openid = openid;
        this.groupid = groupid;
        this.name = name;
        this.avator = avator;
        this.phone = phone;
        this.type = type;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads must mirror writeToParcel exactly: openid, groupid, name, avator, phone, then type. A
     * field added on one side only shifts every later read.
     */
    protected ChatGroupContactInfo(Parcel in) {
        openid = in.readString();
        groupid = in.readString();
        name = in.readString();
        avator = in.readString();
        phone = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString takes null and readString gives it back as null, so unset strings survive.
        // type is a primitive int and is 0 if never set.
        dest.writeString(openid);
        dest.writeString(groupid);
        dest.writeString(name);
        dest.writeString(avator);
        dest.writeString(phone);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no CONTENTS_FILE_DESCRIPTOR flag.
        return 0;
    }

    /**
     * Android finds this field by name, so it must stay public, static and called CREATOR.
     */
    public static final Creator<ChatGroupContactInfo> CREATOR = new Creator<ChatGroupContactInfo>() {
        @Override
        public ChatGroupContactInfo createFromParcel(Parcel in) {
            return new ChatGroupContactInfo(in);
        }

        @Override
        public ChatGroupContactInfo[] newArray(int size) {
            return new ChatGroupContactInfo[size];
        }
    };
}
