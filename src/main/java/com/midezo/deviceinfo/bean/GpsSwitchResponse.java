package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * The watch's GPS switch.
 */
public class GpsSwitchResponse extends BaseResponse {
    /**
     * A missing key leaves 0, which cannot be told apart from a sent 0.
     */
    @Expose
    private int switchStatus;

    public int getSwitchStatus() {
        return switchStatus;
    }
}
