/*
 * Tests whether a BaseResponse is non-null and carries code 200, the same check RxSubscriber
 * applies.
 */
package com.lk.baselibrary.utils;

import com.lk.baselibrary.base.BaseResponse;

public class ResponseUtil {

    static final int SUCCESS_CODE = 200;

    public static boolean IsNormal(BaseResponse response) {
        if (response!=null && response.getCode() == SUCCESS_CODE){
            return true;
        }else {
            return false;
        }
    }
}
