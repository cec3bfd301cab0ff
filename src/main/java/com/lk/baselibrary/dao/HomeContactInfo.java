package com.lk.baselibrary.dao;

import com.google.gson.annotations.Expose;

/**
 * A family number of a watch (keyed by the server's id); number is its slot.
 */
public class HomeContactInfo {
    @Expose
    private String id;
    @Expose
    private String imei;
    @Expose
    private String name;
    @Expose
    private String number;
    @Expose
    private String phone;

    public HomeContactInfo() {
    }

    /**
     * Arguments are stored as given, in field order, with no check on any of them.
     */
    public HomeContactInfo(String id, String imei, String name, String number, String phone) {
        this.id = id;
        this.imei = imei;
        this.name = name;
        this.number = number;
        this.phone = phone;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
