package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.Rails;
import com.google.gson.annotations.SerializedName;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * A watch's fences.
 */
public class RailsListResponse extends BaseResponse {

    /**
     * This is the server's "data" list and may be null.
     */
    @SerializedName("data")
    private List<Rails> rails;

    public List<Rails> getRails() {
        return rails;
    }
}
