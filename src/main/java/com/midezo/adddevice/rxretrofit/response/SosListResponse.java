package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The watch's SOS numbers.
 */
public class SosListResponse extends BaseResponse {
}
