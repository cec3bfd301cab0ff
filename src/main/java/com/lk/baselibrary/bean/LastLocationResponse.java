/*
 * Wraps the reply's data object as a DeviceLastLocation on top of BaseResponse; data stays null
 * when the key is missing.
 */
package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 地址管理
 */
public class LastLocationResponse extends BaseResponse {

    @Expose
    private DeviceLastLocation data;

    public DeviceLastLocation getData() {
        return data;
    }

    public void setData(DeviceLastLocation data) {
        this.data = data;
    }
}
