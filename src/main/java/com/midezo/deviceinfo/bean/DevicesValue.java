package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;

/**
 * One watch's profile in the device-value lists.
 */
public class DevicesValue {
    /**
     * Field names follow the JSON keys, spelling and underscores included, so renaming a field
     * stops it from parsing.
     */
    @Expose
    private String imei;
    @Expose
    private String name;
    @Expose
    private String sex;
    @Expose
    private String phone;
    @Expose
    private String birthday;
    @Expose
    private String height;
    @Expose
    private String weight;
    @Expose
    private String avator;
    @Expose
    private String relationship;
    @Expose
    private String relationship_image;

    /**
     * There are no setters, so values come only from parsing.
     */
    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getAvator() {
        return avator;
    }

    public String getRelationship() {
        return relationship;
    }

    /**
     * The getter keeps the underscore of its field.
     */
    public String getRelationship_image() {
        return relationship_image;
    }
}
