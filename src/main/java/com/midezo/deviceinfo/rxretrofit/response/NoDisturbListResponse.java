/*
 * Gson reply holding a list under data, each item parsed as a NoDisturbResponse.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

public class NoDisturbListResponse extends BaseResponse {
    @Expose
    private List<NoDisturbResponse> data;

    public List<NoDisturbResponse> getData() {
        return data;
    }

    public void setData(List<NoDisturbResponse> data) {
        this.data = data;
    }
}
