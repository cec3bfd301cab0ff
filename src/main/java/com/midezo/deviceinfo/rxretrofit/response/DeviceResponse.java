package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Reply to changing the watch's data: its avatar URL.
 */
public class DeviceResponse extends BaseResponse {
    /**
     * The field name must match the reply key. Renaming it leaves the value null.
     */
    @Expose
    private String avator;

    public String getAvator() {
        return avator;
    }
}
