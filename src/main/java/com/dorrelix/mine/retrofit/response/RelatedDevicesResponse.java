package com.dorrelix.mine.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/{openid}/related-device.
 */
public class RelatedDevicesResponse extends BaseResponse {
}
