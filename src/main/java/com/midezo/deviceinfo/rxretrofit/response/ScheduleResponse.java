package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * The class schedule.
 */
public class ScheduleResponse extends BaseResponse {

    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /** The period times (a JSON array) and the courses of each school day (a JSON array of arrays). */
    public static class Data {
        @Expose
        private String timetable;
        @Expose
        private String schedule;

        public String getTimetable() {
            return timetable;
        }

        public String getSchedule() {
            return schedule;
        }
    }
}
