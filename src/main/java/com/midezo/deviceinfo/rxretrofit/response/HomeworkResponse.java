package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import java.util.List;

/**
 * A page of homework.
 */
public class HomeworkResponse extends BaseResponse {
    @Expose
    private Data data;

    public Data getData() {
        // Null when the reply has no data.
        return data;
    }

    /** The page. */
    public static class Data {
        @Expose
        private List<Homework> records;

        public List<Homework> getRecords() {
            return records;
        }
    }

    /** One homework. */
    public static class Homework {
        /**
         * Every value, including the id and the push time, is kept as the string received.
         */
        @Expose
        private String id;
        @Expose
        private String title;
        @Expose
        private String description;
        @Expose
        private String courseName;
        @Expose
        private String gradeName;
        @Expose
        private String className;
        @Expose
        private String teacherName;
        /**
         * A time string as received. It is not parsed here.
         */
        @Expose
        private String docPushTime;
        @Expose
        private String receiveStatus;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getClassName() {
            return className;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getDocPushTime() {
            return docPushTime;
        }

        public String getId() {
            return id;
        }

        /**
         * The only setter, so the receive status can be changed locally without reloading.
         */
        public void setReceiveStatus(String receiveStatus) {
            this.receiveStatus = receiveStatus;
        }

        public String getReceiveStatus() {
            return receiveStatus;
        }
    }
}
