package com.dorrelix.mine.bean;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * One page of notices (identity transfer, system update, unbind).
 */
public class NoticeBean extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The list is under data.messages, not data.records as in the reminder and follow pages.
         */
        private List<NoticeMessage> messages;

        public List<NoticeMessage> getMessages() {
            return messages;
        }

        public static class NoticeMessage {
            private String id;
            private String name;
            private String type;
            private String imei;
            private String phone;
            private String content;
            /** "0" while unread. */
            private String read;
            /**
             * A boxed Double that can be null. Its getter is getDTimestamp.
             */
            private Double dTimestamp;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getImei() {
                return imei;
            }

            public String getPhone() {
                return phone;
            }

            public String getContent() {
                return content;
            }

            public String getRead() {
                return read;
            }

            public Double getDTimestamp() {
                return dTimestamp;
            }
        }
    }
}
