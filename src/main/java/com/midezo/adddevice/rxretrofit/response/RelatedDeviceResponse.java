package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;

import java.util.List;

/**
 * The watches bound to the account (identity "2" admin, "1" member), and the same split into the
 * watches it owns and those of the chat groups it is in.
 */
public class RelatedDeviceResponse extends BaseResponse {

    /**
     * Each of the three lists is null when absent from the reply. None is filled from another
     * here.
     */
    private List<DeviceInfo> data;
    private List<ChatGroupDevicesInfo> chatGroupDevicesInfos;
    private List<OwnedDevicesInfo> ownedDevicesInfos;

    public List<DeviceInfo> getData() {
        return data;
    }

    public List<ChatGroupDevicesInfo> getChatGroupDevicesInfos() {
        return chatGroupDevicesInfos;
    }

    public List<OwnedDevicesInfo> getOwnedDevicesInfos() {
        return ownedDevicesInfos;
    }
}
