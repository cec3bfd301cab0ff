package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;
import java.util.Map;

/**
 * Heart rate or temperature of a watch: the last reading, the report settings (frequency, switch,
 * alarm limits) and the readings of each day ("yyyy-MM-dd" -> readings).
 */
public class TempOrHeartResponse extends BaseResponse {

    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        private String lastData;
        /**
         * Seconds since the epoch.
         */
        @Expose
        private long lastDataTime;
        @Expose
        private String frequency;
        /**
         * 0 when the key is missing.
         */
        @Expose
        private int switchOption;
        /**
         * Limits and readings arrive as strings and must be parsed before comparing.
         */
        @Expose
        private String lower;
        @Expose
        private String upper;
        /**
         * Day strings as keys; sort the keys if order matters.
         */
        @Expose
        private Map<String, List<DataBean>> dataListDict;

        public String getLastData() {
            return lastData;
        }

        public long getLastDataTime() {
            return lastDataTime;
        }

        public String getFrequency() {
            return frequency;
        }

        public int getSwitchOption() {
            return switchOption;
        }

        public String getLower() {
            return lower;
        }

        public String getUpper() {
            return upper;
        }

        public Map<String, List<DataBean>> getDataListDict() {
            return dataListDict;
        }

        public static class DataBean {
            @Expose
            private String data;
            /**
             * Seconds since the epoch.
             */
            @Expose
            private long timestamp;

            public String getData() {
                return data;
            }

            public long getTimestamp() {
                return timestamp;
            }
        }
    }
}
