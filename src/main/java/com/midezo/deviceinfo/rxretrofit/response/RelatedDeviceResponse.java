package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Reply of the related-device query.
 */
public class RelatedDeviceResponse extends BaseResponse {

}
