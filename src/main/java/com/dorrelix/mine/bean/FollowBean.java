package com.dorrelix.mine.bean;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * One page of follow requests and their results.
 */
public class FollowBean extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * One page; records follow the order of the answer.
     */
    public static class Data {
        private List<FollowMessages> records;

        public List<FollowMessages> getRecords() {
            return records;
        }
    }

    /**
     * read and action are strings, so compare them with "0", "1" and "2" as strings, not numbers.
     */
    public static class FollowMessages {
        private String id;
        private String name;
        /** "0" unread, "1" read. */
        private String read;
        /** The admin who decides on the request. */
        private String openid;
        /** The user who asked to follow. */
        private String apple_openid;
        private String phone;
        /** "0" pending, "1" agreed, "2" rejected. */
        private String action;
        private String imei;
        private String relationship;
        private String relationshipImageId;
        private String createTime;
        /**
         * A boxed Double that can be null; unboxing it unchecked throws NullPointerException.
         */
        private Double timestamp;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRead() {
            return read;
        }

        public String getOpenid() {
            return openid;
        }

        public String getApple_openid() {
            return apple_openid;
        }

        public String getPhone() {
            return phone;
        }

        public String getAction() {
            return action;
        }

        public String getImei() {
            return imei;
        }

        public String getRelationship() {
            return relationship;
        }

        public String getRelationshipImageId() {
            return relationshipImageId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Double getTimestamp() {
            return timestamp;
        }
    }
}
