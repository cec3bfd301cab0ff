package com.dorrelix.mine.bean;

import com.google.gson.annotations.Expose;

/**
 * The JSON content of a reminder (MsgResponse.Record.getContext()).
 */
public class JsonBattery {
    @Expose
    private String battery;

    public String getBattery() {
        return battery;
    }
}
