package com.dorrelix.mine.bean;

import com.google.gson.annotations.Expose;

/**
 * The JSON content of a reminder (MsgResponse.Record.getContext()).
 */
public class JsonTempreature {
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
