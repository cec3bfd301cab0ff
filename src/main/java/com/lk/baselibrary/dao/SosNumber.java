package com.lk.baselibrary.dao;

import com.google.gson.annotations.Expose;

/**
 * One SOS number slot of a watch; id is the server's id of the watch's SOS record.
 */
public class SosNumber {
    @Expose
    private String id;
    @Expose
    private String imei;
    @Expose
    private String phone;

    public SosNumber() {
    }

    public SosNumber(String id, String imei, String phone) {
        this.id = id;
        this.imei = imei;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
