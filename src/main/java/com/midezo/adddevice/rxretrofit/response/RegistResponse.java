package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Reply to registering an account: its openid and access token.
 */
public class RegistResponse extends BaseResponse {

    private String openid;
    /**
     * The JSON key must match this lower-case name exactly, unlike LoginResponse's accessToken.
     */
    private String accesstoken;

    public String getOpenid() {
        return openid;
    }

    public String getAccesstoken() {
        return accesstoken;
    }
}
