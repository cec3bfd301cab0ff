package com.dorrelix.mine.bean;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * One page of reminders (low battery, fence, SOS, heart rate, temperature, photo, sms, lp).
 */
public class MsgResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Record> records;

        public List<Record> getRecords() {
            return records;
        }
    }

    /**
     * One reminder. type says which Json class context parses into.
     */
    public static class Record {
        private String id;
        private String name;
        private String imei;
        /**
         * The type is a string code; compare it as a string.
         */
        private String type;
        /** The reminder's own JSON (JsonBattery, JsonRail, JsonSOS ...). */
        private String context;
        /** "0" while unread. */
        private String messageRead;
        /**
         * A boxed Double that can be null; check it before unboxing or sorting.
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

        public String getType() {
            return type;
        }

        public String getContext() {
            return context;
        }

        public String getMessageRead() {
            return messageRead;
        }

        public Double getTimestamp() {
            return timestamp;
        }
    }
}
