package com.dorrelix.mine.bean;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * One page of the video-call log.
 */
public class VideologBean extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Under data.messages, as in NoticeBean.
         */
        private List<VideoLogMessage> messages;

        public List<VideoLogMessage> getMessages() {
            return messages;
        }
    }

    public static class VideoLogMessage {
        private String id;
        private String name;
        private String imei;
        /**
         * The display time, kept apart from the numeric timestamp.
         */
        private String time;
        /**
         * A boxed Double that can be null; check it before unboxing.
         */
        private Double timestamp;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImei() {
            return imei;
        }

        public String getTime() {
            return time;
        }

        public Double getTimestamp() {
            return timestamp;
        }
    }
}
