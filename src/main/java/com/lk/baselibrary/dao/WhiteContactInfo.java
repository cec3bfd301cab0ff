/*
 * Holds one contact entry tied to a device imei: name, phone, relation, an image reference,
 * identity, creation time, email and openid. Gson maps the @Expose fields, with @SerializedName
 * renaming image and openId. Parcelable copies all thirteen fields through an Android Parcel,
 * including the one Gson can skip. writeToParcel and the Parcel constructor walk the fields in the
 * same order: one long, then twelve Strings.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WhiteContactInfo implements Parcelable {


    private long long_id;
    @Expose
    private String imei;
    @Expose
    private String id;
    //亲友姓名
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String setBind;
    @Expose
    private String relation;
    /**
     * The JSON key is image, not the Java name. Renaming the field keeps the mapping; changing the
     * annotation string does not.
     */
    @Expose
    @SerializedName("image")
    private String relationship_image_id;
    @Expose
    @Deprecated
    private String userType;
    @Expose
    private String identity;
    @Expose
    private String createTime;
    @Expose
    private String email;
    /**
     * Binds to the JSON key openId with a capital I; a key spelled openid would not fill it.
     */
    @Expose
    @SerializedName("openId")
    private String openid;

    public WhiteContactInfo() {
    }

    /**
     * Reads a long, then twelve Strings, in exactly the order writeToParcel writes them; any
     * mismatch makes every later field read the wrong data.
     */
    protected WhiteContactInfo(Parcel in) {
        long_id = in.readLong();
        imei = in.readString();
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        setBind = in.readString();
        relation = in.readString();
        relationship_image_id = in.readString();
        userType = in.readString();
        identity = in.readString();
        createTime = in.readString();
        email = in.readString();
        openid = in.readString();
    }

    /**
     * Takes all thirteen fields in declaration order. Twelve of them are Strings in a row, so a
     * swapped pair such as name and phone compiles and is stored unchanged.
     */
    public WhiteContactInfo(long long_id, String imei, String id, String name, String phone, String setBind, String relation, String relationship_image_id, String userType, String identity, String createTime, String email, String openid) {
        this.long_id = long_id;
        this.imei = imei;
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.setBind = setBind;
        this.relation = relation;
        this.relationship_image_id = relationship_image_id;
        this.userType = userType;
        this.identity = identity;
        this.createTime = createTime;
        this.email = email;
        this.openid = openid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(long_id);
        dest.writeString(imei);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(setBind);
        dest.writeString(relation);
        dest.writeString(relationship_image_id);
        dest.writeString(userType);
        dest.writeString(identity);
        dest.writeString(createTime);
        dest.writeString(email);
        dest.writeString(openid);
    }

    /**
     * Lets the framework rebuild a contact from a Parcel through the protected constructor and
     * allocate arrays of them.
     */
    public static final Creator<WhiteContactInfo> CREATOR = new Creator<WhiteContactInfo>() {
        @Override
        public WhiteContactInfo createFromParcel(Parcel in) {
            return new WhiteContactInfo(in);
        }

        @Override
        public WhiteContactInfo[] newArray(int size) {
            return new WhiteContactInfo[size];
        }
    };

    public long getLong_id() {
        return long_id;
    }

    public void setLong_id(long long_id) {
        this.long_id = long_id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSetBind() {
        return setBind;
    }

    public void setSetBind(String setBind) {
        this.setBind = setBind;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRelationship_image_id() {
        return relationship_image_id;
    }

    public void setRelationship_image_id(String relationship_image_id) {
        this.relationship_image_id = relationship_image_id;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
