package com.sydetia.studentcard.guard.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Reply of the user's chat group.
 */
public class GetGroupIdResponse extends BaseResponse {

    private String groupid;

    public String getGroupid() {
        return groupid;
    }
}
