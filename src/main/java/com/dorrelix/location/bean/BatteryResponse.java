package com.dorrelix.location.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * A watch's battery: the percentage and the level out of its maximum.
 */
public class BatteryResponse extends BaseResponse {

    private int battery;
    private int max_level;
    /**
     * curr_level is read against max_level, not against 100 as battery is.
     */
    private int curr_level;

    public int getBattery() {
        return battery;
    }

    public int getMax_level() {
        return max_level;
    }

    public int getCurr_level() {
        return curr_level;
    }
}
