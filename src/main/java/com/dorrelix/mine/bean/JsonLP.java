package com.dorrelix.mine.bean;

import com.google.gson.annotations.Expose;

/**
 * The JSON content of a reminder (MsgResponse.Record.getContext()).
 */
public class JsonLP {
    @Expose
    private String startTime;

    public String getStartTime() {
        return startTime;
    }
}
