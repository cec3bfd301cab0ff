/*
 * Gson reply wrapping a list of VoiceRemindInfo records under data; getData hands back the same
 * list instance Gson built, or null.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.VoiceRemindInfo;

import java.util.List;

public class VoiceRemindResponse extends BaseResponse {

    @Expose
    private List<VoiceRemindInfo> data;

    public List<VoiceRemindInfo> getData() {
        return data;
    }

    public void setData(List<VoiceRemindInfo> data) {
        this.data = data;
    }

}
