/*
 * Adds one latest value to BaseResponse, with lastData as a String and lastDataTime as a long,
 * filled by Gson from the matching keys.
 */
package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

public class TempOrHeartLastResponse extends BaseResponse {

    /**
     * lastData : 1
     * lastDataTime : 1234
     */
    @Expose
    private String lastData;
    /**
     * A primitive long, so a missing key leaves 0; check for 0 before formatting it as a time, and
     * allow for lastData being null.
     */
    @Expose
    private long lastDataTime;

    public String getLastData() {
        return lastData;
    }

    public void setLastData(String lastData) {
        this.lastData = lastData;
    }

    public long getLastDataTime() {
        return lastDataTime;
    }

    public void setLastDataTime(long lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    @Override
    public String toString() {
        return "TempOrHeartLastResponse{" +
                "lastData='" + lastData + '\'' +
                ", lastDataTime=" + lastDataTime +
                '}';
    }
}
