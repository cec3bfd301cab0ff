package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Reply of the device-value query.
 */
public class DevicesData extends BaseResponse {

}
