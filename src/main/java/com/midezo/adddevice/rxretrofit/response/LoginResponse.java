package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Reply to a login: the account's status and its openid and access token.
 */
public class LoginResponse extends BaseResponse {

    private int status;
    /**
     * Null when the reply carries no data object, so check it before reading the openid or token.
     */
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String openid;
        private String accessToken;

        public String getOpenid() {
            return openid;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }
}
