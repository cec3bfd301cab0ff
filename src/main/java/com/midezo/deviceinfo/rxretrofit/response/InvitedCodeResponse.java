package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * The invitation code of the watch's family group.
 */
public class InvitedCodeResponse extends BaseResponse {
    /**
     * Null when the reply has no token.
     */
    @Expose
    private String inviteToken;

    public String getInviteToken() {
        return inviteToken;
    }
}
