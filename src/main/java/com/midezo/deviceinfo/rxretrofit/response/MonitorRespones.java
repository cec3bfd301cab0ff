package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Remote listening: the admin and the number the watch calls.
 */
public class MonitorRespones extends BaseResponse {
    /**
     * Gson maps these snake_case names to the reply keys. Renaming a field leaves its value null.
     */
    @Expose
    private String admin_name;
    @Expose
    private String admin_phone;
    @Expose
    private String phone_caring;

    public String getAdmin_name() {
        return admin_name;
    }

    public String getAdmin_phone() {
        return admin_phone;
    }

    public String getPhone_caring() {
        return phone_caring;
    }
}
