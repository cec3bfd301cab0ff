package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * The watch's Wi-Fi.
 */
public class WiFiResponse extends BaseResponse {
    /**
     * Both fields stay null when their keys are absent from the response.
     */
    @Expose
    private String name;
    @Expose
    private String password;

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }
}
