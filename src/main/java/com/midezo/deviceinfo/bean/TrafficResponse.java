package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import java.util.List;

/**
 * SIM data/balance query history.
 */
public class TrafficResponse extends BaseResponse {
    @Expose
    private List<TrafficBean> trafficBeanList;

    public List<TrafficBean> getTrafficBeanList() {
        return trafficBeanList;
    }

    /** One query answer. */
    public static class TrafficBean {
        /**
         * Null when the key is absent.
         */
        @Expose
        private String content;
        /**
         * A double holds whole numbers exactly only up to 2^53, and casting it to long drops any
         * fractional part.
         */
        @Expose
        private double timestamp;

        public String getContent() {
            return content;
        }

        public double getTimestamp() {
            return timestamp;
        }
    }
}
