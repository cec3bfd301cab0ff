package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Reply to adding a watch's profile: the avatar URL the server stored.
 */
public class AddDevicesResponse extends BaseResponse {
    /**
     * Gson maps the JSON key by field name, so the spelling avator must stay.
     */
    @Expose
    private String avator;

    public String getAvator() {
        return avator;
    }
}
