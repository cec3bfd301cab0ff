/*
 * Holds three SOS phone strings for one device, keyed by its imei, plus a record id and a source
 * string.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;

public class SosNumberBean {

    /**
     * Each field uses its own name as the JSON key, so declaring them in the order two, three, one
     * has no effect on parsing. Numbers missing from the reply stay null, not empty.
     */
    @Expose private String source;
    @Expose private String imei;
    @Expose private String sosPhoneTwo;
    @Expose private String sosPhoneThree;
    @Expose private String sosPhoneOne;
    @Expose private String imeiSosId;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImeiSosId() {
        return imeiSosId;
    }

    public void setImeiSosId(String imeiSosId) {
        this.imeiSosId = imeiSosId;
    }

    public String getSosPhoneOne() {
        return sosPhoneOne;
    }

    public void setSosPhoneOne(String sosPhoneOne) {
        this.sosPhoneOne = sosPhoneOne;
    }

    public String getSosPhoneThree() {
        return sosPhoneThree;
    }

    public void setSosPhoneThree(String sosPhoneThree) {
        this.sosPhoneThree = sosPhoneThree;
    }

    public String getSosPhoneTwo() {
        return sosPhoneTwo;
    }

    public void setSosPhoneTwo(String sosPhoneTwo) {
        this.sosPhoneTwo = sosPhoneTwo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
