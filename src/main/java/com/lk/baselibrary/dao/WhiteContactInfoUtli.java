package com.lk.baselibrary.dao;

import java.io.Serializable;

/**
 * A watch contact as the contact list shows it: WhiteContactInfo's fields plus the list's own
 * group (type 1 admins, 2 others), selection mark and creation time (seconds).
 */
public class WhiteContactInfoUtli implements Serializable {
    /**
     * Only a getter exists, so nothing here sets long_id, and it stays 0 unless deserialization
     * fills it. No serialVersionUID is declared, so the default one follows the class shape, and
     * changing the fields makes earlier serialized copies unreadable.
     */
    private long long_id;
    private String id;
    private String imei;
    private String name;
    private String phone;
    private String avator;
    private String relationship_image_id;
    private String identity;
    private String sourceIdentity;
    private String openid;
    /**
     * Selection mark for the list; false until set.
     */
    private boolean select;
    /**
     * 1 for admins, 2 for other contacts, per the class comment; 0 until set.
     */
    private int type;
    /**
     * Creation time in seconds. It has a setter but no getter here.
     */
    private long time;

    public long getLong_id() {
        return long_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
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

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getRelationship_image_id() {
        return relationship_image_id;
    }

    public void setRelationship_image_id(String relationship_image_id) {
        this.relationship_image_id = relationship_image_id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getSourceIdentity() {
        return sourceIdentity;
    }

    public void setSourceIdentity(String sourceIdentity) {
        this.sourceIdentity = sourceIdentity;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
