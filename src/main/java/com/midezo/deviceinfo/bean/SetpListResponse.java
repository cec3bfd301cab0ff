package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import java.util.List;

/**
 * Steps per day of a week.
 */
public class SetpListResponse extends BaseResponse {
    /**
     * Null when the key is absent. The order of days and the date format are as the server sends
     * them.
     */
    @Expose
    private List<DataBean> dataList;

    public List<DataBean> getDataList() {
        return dataList;
    }

    /** One day. */
    public static class DataBean {
        @Expose
        private int num;
        @Expose
        private String date;

        public int getNum() {
            return num;
        }

        public String getDate() {
            return date;
        }
    }
}
