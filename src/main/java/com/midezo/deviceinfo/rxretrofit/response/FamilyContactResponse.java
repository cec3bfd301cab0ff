/*
 * Gson reply wrapping a list of HomeContactInfo under the data key; getData returns the stored
 * list itself, null when the key is absent.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.HomeContactInfo;

import java.util.List;

public class FamilyContactResponse extends BaseResponse {
    @Expose
    private List<HomeContactInfo> data;

    public List<HomeContactInfo> getData() {
        return data;
    }

    public void setData(List<HomeContactInfo> data) {
        this.data = data;
    }
}
