package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;

/**
 * A watch: the group it chats in after binding, and (from the scan query) the watch itself.
 */
public class DeviceResponse extends BaseResponse {

    /**
     * Either field is null when the reply lacks it, as Gson leaves absent fields unset.
     */
    private String groupid;
    private DeviceInfo data;

    public String getGroupid() {
        return groupid;
    }

    public DeviceInfo getData() {
        return data;
    }
}
