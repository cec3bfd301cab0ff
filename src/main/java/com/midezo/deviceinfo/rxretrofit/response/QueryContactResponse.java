/*
 * Gson reply wrapping a list of WhiteContactInfo under the data key; the list is stored and
 * returned as given, null if the key is absent.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.WhiteContactInfo;

import java.util.List;

public class QueryContactResponse extends BaseResponse {

    @Expose
    private List<WhiteContactInfo> data;

    public List<WhiteContactInfo> getData() {
        return data;
    }

    public void setData(List<WhiteContactInfo> data) {
        this.data = data;
    }

}
