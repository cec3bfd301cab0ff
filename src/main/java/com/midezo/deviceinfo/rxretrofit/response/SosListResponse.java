/*
 * Gson reply whose data holds one SosNumberBean object rather than a list, null when the reply has
 * no data.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.midezo.deviceinfo.bean.SosNumberBean;
import com.lk.baselibrary.base.BaseResponse;

public class SosListResponse extends BaseResponse {

    @Expose
    private SosNumberBean data;

    public SosNumberBean getData() {
        return data;
    }

    public void setData(SosNumberBean data) {
        this.data = data;
    }



}
