package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * The watch's timed power off/on.
 */
public class TimeShutResponse extends BaseResponse {
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /** Off and on times and the switch. */
    public static class Data {
        @Expose
        private String startTime;
        @Expose
        private String endTime;
        /**
         * Unlike GpsSwitchResponse, the switch here is a String, so compare it as text. startTime
         * and endTime are unparsed strings.
         */
        @Expose
        private String switchStatus;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getSwitchStatus() {
            return switchStatus;
        }
    }
}
