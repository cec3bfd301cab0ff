/*
 * Wraps a data object whose single public field, onlineStatus, holds the online state as text;
 * data is null when that key is missing.
 */
package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 地址管理
 */
public class LastLocationResponse2 extends BaseResponse {

    /**
     * code : 200
     * msg : 获取在线状态成功!
     * data : {"onlineStatus":""}
     */

    @Expose
    public Data data;

    public class Data {
        @Expose
        public String onlineStatus;
    }
}
