package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The watch's contact list.
 */
public class ContactResponse extends BaseResponse {
}
