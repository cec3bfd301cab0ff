package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * Splash ad settings: whether ads are on (isOpen 1) and which advertiser runs in which daily time
 * window ("HH:mm").
 */
public class AdConfigResponse extends BaseResponse {
    /**
     * 0 when the key is missing, which reads as ads off.
     */
    @Expose
    private int isOpen;
    @Expose
    private List<AdListBean> adList;

    public int getIsOpen() {
        return isOpen;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }

    @Override
    public String toString() {
        return "AdConfigResponse{isOpen=" + isOpen + ", adList=" + adList + "}";
    }

    public static class AdListBean {
        /**
         * The field name is the JSON key, spelling included. Renaming it breaks parsing.
         */
        @Expose
        private String adverster_name;
        @Expose
        private String ad_start;
        @Expose
        private String ad_finish;

        public String getAdverster_name() {
            return adverster_name;
        }

        public String getAd_start() {
            return ad_start;
        }

        public String getAd_finish() {
            return ad_finish;
        }

        @Override
        public String toString() {
            return "AdListBean{" + adverster_name + " " + ad_start + "-" + ad_finish + "}";
        }
    }
}
