package com.dorrelix.mine.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * A watch as getway/devices/{imei} answers it: the vendor whose path issues its invitation code.
 */
public class DeviceResponse extends BaseResponse {
    /**
     * Reads 0 when the answer carries no vendor.
     */
    private int vendor;

    public int getVendor() {
        return vendor;
    }
}
