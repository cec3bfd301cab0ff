/*
 * Holds one IMEI, either given to the constructor or set later; the no-argument constructor leaves
 * it null.
 */
package com.lk.baselibrary.mqtt.event;

/**
 * 功能：解绑手表
 **/
public class ResetMessage {
    private String mImei;

    public ResetMessage(String imei) {
        mImei = imei;
    }

    public ResetMessage() {
    }

    public String getmImei() {
        return mImei;
    }

    public void setmImei(String mImei) {
        this.mImei = mImei;
    }
}
