package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * WeChat's OAuth token reply: the access token and the user's openid.
 */
public class WXLoginResponse extends BaseResponse {

    /**
     * Gson matches these fields by name to WeChat's keys access_token and openid.
     */
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
