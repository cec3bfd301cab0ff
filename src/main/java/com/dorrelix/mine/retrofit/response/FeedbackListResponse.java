package com.dorrelix.mine.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * One page of the user's feedback with the replies.
 */
public class FeedbackListResponse extends BaseResponse {
    /**
     * Null when the answer carries no data, so check it before calling getRecords.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Can be null as well as empty.
         */
        private List<Feedback> records;

        public List<Feedback> getRecords() {
            return records;
        }
    }

    public static class Feedback {
        private String docSubject;
        private String content;
        /** "open" until it is answered. */
        private String status;
        private String reply;
        private String createTime;

        public String getDocSubject() {
            return docSubject;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public String getReply() {
            return reply;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
