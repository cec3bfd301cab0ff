/*
 * Gson reply whose data field holds a single LocationMode object, left null by Gson when the reply
 * has no data.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.midezo.deviceinfo.bean.LocationMode;
import com.lk.baselibrary.base.BaseResponse;

public class LocationModeResponse extends BaseResponse {
    @Expose
    private LocationMode data;

    public LocationMode getData() {
        return data;
    }

    public void setData(LocationMode data) {
        this.data = data;
    }
}
