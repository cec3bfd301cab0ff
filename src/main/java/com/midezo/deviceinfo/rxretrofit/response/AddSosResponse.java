package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Reply to adding an SOS number.
 */
public class AddSosResponse extends BaseResponse {

}
