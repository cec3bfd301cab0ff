/*
 * A message record that sorts by its Double timestamp, newest first. Besides id, text and stamp it
 * carries a selection flag and account, device, contact and relationship fields. Each constructor
 * fills a larger set of fields; anything it does not set stays null, 0 or false until a setter
 * runs.
 */
package com.dorrelix.mine.bean;

import androidx.annotation.NonNull;

public class Msg implements Comparable<Msg> {
    private String mId;
    private String mMsg;
    /**
     * Boxed Double: compareTo unboxes it, so a null stamp on either side throws
     * NullPointerException during sorting.
     */
    private Double mStamp;
    /**
     * No constructor sets this, so each message starts unselected.
     */
    private boolean isSelect;
    private String openid;
    private String apple_openid;
    private String imei;
    private String mMsg2;
    private String type;
    private int attention;//是否关注了
    private String name;
    private String phone;
    /**
     * Set only through its setter; starts at 0.
     */
    private int read;
    private String relationship;
    private String relationshipImageId;

    public Msg(String mId, String mMsg, Double mStamp) {
        this.mId = mId;
        this.mMsg = mMsg;
        this.mStamp = mStamp;
    }

    public Msg(String mId, String mMsg, Double mStamp, String type) {
        this.mId = mId;
        this.mMsg = mMsg;
        this.mStamp = mStamp;
        this.type = type;
    }

    /**
     * Leaves name, phone, read and the relationship fields unset.
     */
    public Msg(String mId, String mMsg, Double mStamp, String openid, String apple_openid, String imei, String mMsg2, String type, int attention) {
        this.mId = mId;
        this.mMsg = mMsg;
        this.mStamp = mStamp;
        this.openid = openid;
        this.apple_openid = apple_openid;
        this.imei = imei;
        this.mMsg2 = mMsg2;
        this.type = type;
        this.attention = attention;
    }

    /**
     * Takes name before attention, unlike the nine-argument form where attention is last, so
     * arguments must be ordered with care when switching between them.
     */
    public Msg(String mId, String mMsg, Double mStamp, String openid, String apple_openid, String imei, String mMsg2, String type, String name, int attention) {
        this.mId = mId;
        this.mMsg = mMsg;
        this.mStamp = mStamp;
        this.openid = openid;
        this.apple_openid = apple_openid;
        this.imei = imei;
        this.mMsg2 = mMsg2;
        this.type = type;
        this.attention = attention;
        this.name = name;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public Double getStamp() {
        return mStamp;
    }

    public void setStamp(Double stamp) {
        mStamp = stamp;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getApple_openid() {
        return apple_openid;
    }

    public void setApple_openid(String apple_openid) {
        this.apple_openid = apple_openid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getmMsg2() {
        return mMsg2;
    }

    public void setmMsg2(String mMsg2) {
        this.mMsg2 = mMsg2;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getRelationshipImageId() {
        return relationshipImageId;
    }

    public void setRelationshipImageId(String relationshipImageId) {
        this.relationshipImageId = relationshipImageId;
    }

    /**
     * Reversed order so an ascending sort puts larger stamps first: 5.0 against 3.0 returns -1,
     * placing 5.0 ahead. Equal stamps return 0, and a NaN stamp also yields 0 because both
     * comparisons are false.
     */
    @Override
    public int compareTo(@NonNull Msg o) {
        if (mStamp > o.getStamp()) {
            return -1;
        } else if (mStamp < o.getStamp()) {
            return 1;
        } else {
            return 0;
        }
    }
}
