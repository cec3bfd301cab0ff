/*
 * Gson reply carrying a device imei and a video_id; the underscore field name matches the JSON key
 * under Gson's default naming.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

public class MissCallResponse extends BaseResponse {


    @Expose
    private String imei;
    @Expose
    private String video_id;


    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }


}
