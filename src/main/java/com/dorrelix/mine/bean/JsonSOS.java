package com.dorrelix.mine.bean;

import com.google.gson.annotations.Expose;

/**
 * The JSON content of a reminder (MsgResponse.Record.getContext()).
 */
public class JsonSOS {
    @Expose
    private String address;

    public String getAddress() {
        return address;
    }
}
