package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;

/**
 * One entry of a watch's white list (numbers allowed to call it).
 */
public class WhiteContact {
    @Expose
    private String name;
    /**
     * Kept as a string, so a leading '0' or '+' survives.
     */
    @Expose
    private String phone;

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
}
