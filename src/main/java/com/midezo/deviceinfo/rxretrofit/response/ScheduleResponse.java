package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The class schedule.
 */
public class ScheduleResponse extends BaseResponse {

}
