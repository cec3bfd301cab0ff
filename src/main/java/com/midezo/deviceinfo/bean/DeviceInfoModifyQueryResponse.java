package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * The watch profile as the server holds it.
 */
public class DeviceInfoModifyQueryResponse extends BaseResponse {
    /**
     * Null when the reply carries no data field, so check it before reading.
     */
    @Expose
    private DeviceModifyInfo data;

    public DeviceModifyInfo getData() {
        return data;
    }

    /** The profile's fields, read directly. */
    public static class DeviceModifyInfo {
        /**
         * Every value arrives as a string, height, weight and birthday included; parse before
         * doing arithmetic.
         */
        @Expose
        public String name;
        @Expose
        public String sex;
        @Expose
        public String phone;
        @Expose
        public String birthday;
        @Expose
        public String height;
        @Expose
        public String weight;
        @Expose
        public String image;
        @Expose
        public String relation;
        @Expose
        public String relationImageId;
        @Expose
        public String schName;
        @Expose
        public String gradeName;
        @Expose
        public String className;
    }
}
