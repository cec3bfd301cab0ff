/*
 * Gson reply to adding a voice reminder: on top of the BaseResponse fields it carries the new
 * record's id and voiceURL, both marked @Expose for Gson.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

public class AddVoiceRemindResponse extends BaseResponse {
    @Expose
    private String id;
    @Expose
    private String voiceURL;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVoiceURL() {
        return voiceURL;
    }

    public void setVoiceURL(String voiceURL) {
        this.voiceURL = voiceURL;
    }
}
