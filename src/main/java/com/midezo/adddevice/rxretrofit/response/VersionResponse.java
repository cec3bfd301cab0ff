package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Reply to reporting the app's version.
 */
public class VersionResponse extends BaseResponse {
}
