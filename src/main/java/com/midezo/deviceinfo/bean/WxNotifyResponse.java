package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * WeChat official-account push: 1 on, 0 off.
 */
public class WxNotifyResponse extends BaseResponse {
    /**
     * A missing key reads as 0, which here means off.
     */
    @Expose
    private int status;

    public int getStatus() {
        return status;
    }
}
