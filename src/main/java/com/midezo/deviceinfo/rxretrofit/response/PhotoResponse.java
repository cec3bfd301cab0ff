package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import java.util.List;

/**
 * Photos taken by the watch.
 */
public class PhotoResponse extends BaseResponse {
    @Expose
    private List<PhotoData> data;

    public List<PhotoData> getData() {
        return data;
    }

    /** One photo; time in seconds. */
    public static class PhotoData {
        @Expose
        private String id;
        @Expose
        private String url;
        @Expose
        private String thumbURL;
        @Expose
        private double time;
        @Expose
        private boolean check;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getThumbURL() {
            return thumbURL;
        }

        public double getTime() {
            return time;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
