package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import java.util.List;

/**
 * A page of rewards (red flowers).
 */
public class AwardResponse extends BaseResponse {
    @Expose
    private Data data;

    /**
     * Null when the reply has no data.
     */
    public Data getData() {
        return data;
    }

    /** The page. */
    public static class Data {
        @Expose
        private List<Award> records;

        public List<Award> getRecords() {
            return records;
        }
    }

    /** One reward. */
    public static class Award {
        @Expose
        private String id;
        @Expose
        private String rewardName;
        @Expose
        private String pushName;
        @Expose
        private String pushContent;
        /**
         * The count arrives as a string and must be parsed before doing arithmetic on it.
         */
        @Expose
        private String flowerNumber;
        @Expose
        private String createTime;
        @Expose
        private String receiveStatus;

        public String getId() {
            return id;
        }

        public String getRewardName() {
            return rewardName;
        }

        public String getPushName() {
            return pushName;
        }

        public String getPushContent() {
            return pushContent;
        }

        public String getFlowerNumber() {
            return flowerNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReceiveStatus() {
            return receiveStatus;
        }

        /**
         * The only setter, so the receive status can be changed locally without reloading.
         */
        public void setReceiveStatus(String receiveStatus) {
            this.receiveStatus = receiveStatus;
        }
    }
}
