package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import java.util.ArrayList;

/**
 * The user's watches: those of the chat group and those the user owns.
 */
public class DevicesValueResponse extends BaseResponse {
    /**
     * Gson leaves either list null when its key is absent from the response, so check for null
     * before iterating.
     */
    @Expose
    private ArrayList<DevicesValue> chatGroupDevices;
    @Expose
    private ArrayList<DevicesValue> ownedDevices;

    public ArrayList<DevicesValue> getChatGroupDevices() {
        return chatGroupDevices;
    }

    public ArrayList<DevicesValue> getOwnedDevices() {
        return ownedDevices;
    }
}
