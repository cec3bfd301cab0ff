/*
 * Models one chat message with an id, text, a Double time stamp and optional sender, device and
 * contact details, and orders messages by that stamp from newest to oldest. Each of the four
 * constructors fills a larger subset of the fields. Anything a constructor does not take stays
 * null, 0 or false until a setter runs. The read, phone, relationship and selection fields are set
 * only through setters.
 */
package com.midezo.deviceinfo.bean;

import androidx.annotation.NonNull;

/*
 *  一条消息聊天对象
 *
 * */

public class Msg implements Comparable<Msg> {

    private String mId;
    private String mMsg;
    private Double mStamp;
    private String openid;
    private String apple_openid;
    private String imei;
    private String mMsg2;
    private String type;
    private int attention;

    private int read;

    private String name;
    private String phone;
    private String relationship;
    private String relationshipImageId;
    /**
     * No constructor sets this, so every message starts unselected.
     */
    private boolean isSelect;

    /**
     * Shortest form: sets only id, text and stamp, leaving type and every contact field null.
     */
    public Msg(String id, String msg, Double stamp) {
        mId = id;
        mMsg = msg;
        mStamp = stamp;
    }

    public Msg(String id, String msg, Double stamp, String type) {
        mId = id;
        mMsg = msg;
        mStamp = stamp;
        this.type = type;
    }

    public Msg(String id, String msg, Double stamp, String openid, String apple_openid, String imei, String msg2, String type, int attention) {
        mId = id;
        mMsg = msg;
        mStamp = stamp;
        this.openid = openid;
        this.apple_openid = apple_openid;
        this.imei = imei;
        mMsg2 = msg2;
        this.type = type;
        this.attention = attention;
    }

    /**
     * Same as the nine-argument form plus name, which comes just before attention. The two
     * overloads differ only by that extra String argument.
     */
    public Msg(String id, String msg, Double stamp, String openid, String apple_openid, String imei, String msg2, String type, String name, int attention) {
        mId = id;
        mMsg = msg;
        mStamp = stamp;
        this.openid = openid;
        this.apple_openid = apple_openid;
        this.imei = imei;
        mMsg2 = msg2;
        this.type = type;
        this.attention = attention;
        this.name = name;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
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
     * Sorts larger stamps first. With stamps 5.0 and 3.0, the 5.0 message returns -1 and so comes
     * ahead in Collections.sort. Both stamps are unboxed, so a null stamp on either side throws
     * NullPointerException. Equal stamps return 0 even for different ids, so a TreeSet built on
     * this order keeps only one of them.
     */
    @Override
    public int compareTo(@NonNull Msg msg) {
        if (mStamp > msg.getStamp()) {
            return -1;
        } else if (mStamp < msg.getStamp()) {
            return 1;
        } else {
            return 0;
        }
    }
}
