package com.lk.baselibrary.dao;

/**
 * A watch known by its imei only (table without a key).
 */
public class watchinfo {
    /**
     * The imei is the whole row; the table has no key column.
     */
    private String imei;

    public watchinfo() {
    }

    public watchinfo(String imei) {
        this.imei = imei;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
