package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Steps of one day with the target.
 */
public class MicPacerResponse extends BaseResponse {
    /**
     * Null when the response has no data object.
     */
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /** The day's counts. */
    public static class Data {
        /**
         * Absent counts read as 0. Check target before dividing num by it, because int division by
         * 0 throws.
         */
        @Expose
        private int num;
        @Expose
        private int target;
        @Expose
        private double calorie;
        @Expose
        private double distance;

        public int getNum() {
            return num;
        }

        public int getTarget() {
            return target;
        }

        public double getCalorie() {
            return calorie;
        }

        public double getDistance() {
            return distance;
        }
    }
}
