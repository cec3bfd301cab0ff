package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * The account: profile and WeChat binding.
 */
public class UserInfoResponse extends BaseResponse {
    @Expose
    private Data data;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String avator;
    @Expose
    private String wx_name;
    @Expose
    private int wx_status;
    @Expose
    private int status;
    @Expose
    private int accountStatus;

    public Data getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvator() {
        return avator;
    }

    public String getWx_name() {
        return wx_name;
    }

    public int getWx_status() {
        return wx_status;
    }

    public int getStatus() {
        return status;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    /** The profile. */
    public static class Data {
        @Expose
        private String userId;
        @Expose
        private String name;
        @Expose
        private String phone;
        @Expose
        private String image;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getImage() {
            return image;
        }
    }
}
