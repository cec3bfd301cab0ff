package com.dorrelix.location.rxfamily;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The base library's subscriber: code 200 goes to onNormal, any other answer to onAbnormal.
 */
public abstract class RxSubscriber<T extends BaseResponse> extends com.lk.baselibrary.utils.RxSubscriber<T> {
}
