package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.Amount;
import com.google.gson.annotations.SerializedName;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * The days that have track points, with their counts.
 */
public class AmountListResponse extends BaseResponse {

    /**
     * This is the server's "data" list. It stays null when the answer has none.
     */
    @SerializedName("data")
    private List<Amount> daily;

    public List<Amount> getDaily() {
        return daily;
    }

    public void setDaily(List<Amount> daily) {
        this.daily = daily;
    }
}
