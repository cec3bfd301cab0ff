package com.sydetia.studentcard.guard.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Reply of the token check: data is true when the access token is no longer valid (logged out or
 * logged in elsewhere).
 */
public class CheckTokenResponse extends BaseResponse {

    private boolean data;

    public boolean getData() {
        return data;
    }
}
