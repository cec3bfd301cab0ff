package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Reply to registering an account.
 */
public class RegistResponse extends BaseResponse {

}
