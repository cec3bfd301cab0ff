package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import java.util.List;

/**
 * A page of campus notices.
 */
public class CampusResponse extends BaseResponse {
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
        private List<Campus> records;

        public List<Campus> getRecords() {
            return records;
        }
    }

    /** One notice. */
    public static class Campus {
        @Expose
        private String noticeId;
        @Expose
        private String noticeSubject;
        /**
         * Gson maps by field name, so this name must match the reply key as it stands.
         */
        @Expose
        private String noticeMassage;
        @Expose
        private String noticeCreateOrgName;
        @Expose
        private String sendTime;
        @Expose
        private String sendReadStatus;

        public String getNoticeId() {
            return noticeId;
        }

        public String getNoticeSubject() {
            return noticeSubject;
        }

        public String getNoticeMassage() {
            return noticeMassage;
        }

        public String getNoticeCreateOrgName() {
            return noticeCreateOrgName;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getSendReadStatus() {
            return sendReadStatus;
        }

        /**
         * The only setter, so the read status can be changed locally without reloading.
         */
        public void setSendReadStatus(String sendReadStatus) {
            this.sendReadStatus = sendReadStatus;
        }
    }
}
