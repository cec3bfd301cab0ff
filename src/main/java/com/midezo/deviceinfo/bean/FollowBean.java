package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import java.util.List;

/**
 * A page of follow requests (users asking to follow a watch).
 */
public class FollowBean extends BaseResponse {
    /**
     * Null when the response carries no page; getRecords can also return null when the page has no
     * records key.
     */
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /** The page. */
    public static class Data {
        @Expose
        private List<FollowMessages> records;

        public List<FollowMessages> getRecords() {
            return records;
        }
    }

    /** One follow request. */
    public static class FollowMessages {
        @Expose
        private String id;
        @Expose
        private String imei;
        @Expose
        private String openid;
        /**
         * The underscore matches the JSON key, since Gson maps by field name here; renaming the
         * field stops the value from being read.
         */
        @Expose
        private String apple_openid;
        @Expose
        private String name;
        @Expose
        private String phone;
        @Expose
        private String relationship;
        @Expose
        private String relationshipImageId;
        /**
         * action and read arrive as text, so compare them as strings, not as numbers or booleans.
         */
        @Expose
        private String action;
        @Expose
        private String read;
        @Expose
        private String createTime;
        @Expose
        private String timestamp;

        public String getId() {
            return id;
        }

        public String getImei() {
            return imei;
        }

        public String getOpenid() {
            return openid;
        }

        public String getApple_openid() {
            return apple_openid;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRelationship() {
            return relationship;
        }

        public String getRelationshipImageId() {
            return relationshipImageId;
        }

        public String getAction() {
            return action;
        }

        public String getRead() {
            return read;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
