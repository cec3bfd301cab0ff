package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.Locus;
import com.google.gson.annotations.SerializedName;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * The points of one day's track.
 */
public class LocusResponse extends BaseResponse {

    /**
     * This is the server's "data" list. It stays null when the answer has none.
     */
    @SerializedName("data")
    private List<Locus> locations;

    public List<Locus> getLocations() {
        return locations;
    }

    public void setLocations(List<Locus> locations) {
        this.locations = locations;
    }
}
