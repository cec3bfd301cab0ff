package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Reply to joining a watch's chat group: the group's id.
 */
public class GroupIdResponse extends BaseResponse {

    /**
     * Null when the reply has no groupid, as Gson leaves absent fields unset.
     */
    private String groupid;

    public String getGroupid() {
        return groupid;
    }
}
