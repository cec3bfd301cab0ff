/*
 * Maps a user-info reply for video calls: the body's data object becomes a static nested
 * VideoUserInfo holding call-time values, resolution, sizes, ids, type and the device user name.
 * Gson fills the @Expose fields by key, and each accessor reads or writes one field with no
 * checks. A missing data key leaves getData returning null.
 */
package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 声网视频 用户获取用户信息接口
 */
public class VideoUserInfoResponse extends BaseResponse {

    /**
     * data : {"allCallTime":10000,"callInterval":15,"displayResolution":"480P","height":480,"oneCallTime":180,"videoId":1,"videoType":"voice","width":640}
     */
    @Expose
    private VideoUserInfo data;

    public VideoUserInfo getData() {
        return data;
    }

    public void setData(VideoUserInfo data) {
        this.data = data;
    }

    /**
     * Numeric fields are boxed Integers, so a key missing from the JSON leaves null rather than 0.
     * Unboxing one into an int, for example in arithmetic on oneCallTime, then throws
     * NullPointerException.
     */
    public static class VideoUserInfo {
        /**
         * allCallTime : 10000
         * callInterval : 15
         * displayResolution : 480P
         * height : 480
         * oneCallTime : 180
         * videoId : 1
         * videoType : voice
         * width : 640
         */

        @Expose
        private Integer allCallTime;
        @Expose
        private String appKey;
        @Expose
        private Integer callInterval;
        /**
         * A String label such as 480P. height and width arrive separately (480 and 640 in the
         * sample), and nothing here keeps them consistent with this label.
         */
        @Expose
        private String displayResolution;
        @Expose
        private Integer height;
        @Expose
        private String imei;
        @Expose
        private Integer oneCallTime;
        @Expose
        private String userId;
        @Expose
        private Integer videoId;
        @Expose
        private String videoType;
        @Expose
        private Integer width;

        /**
         * A String, unlike the Integer videoId; the two are read from different keys and neither
         * is converted into the other.
         */
        @Expose
        private String deviceVideoId;

        public String getDeviceVideoId() {
            return deviceVideoId;
        }

        public void setDeviceVideoId(String deviceVideoId) {
            this.deviceVideoId = deviceVideoId;
        }

        public String getDeviceUserName() {
            return deviceUserName;
        }

        public void setDeviceUserName(String deviceUserName) {
            this.deviceUserName = deviceUserName;
        }

        /**
         * Declared after its accessors. Field order has no effect, because Gson matches by the key
         * deviceUserName.
         */
        @Expose
        private String deviceUserName;

        public Integer getAllCallTime() {
            return allCallTime;
        }

        public void setAllCallTime(Integer allCallTime) {
            this.allCallTime = allCallTime;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public Integer getCallInterval() {
            return callInterval;
        }

        public void setCallInterval(Integer callInterval) {
            this.callInterval = callInterval;
        }

        public String getDisplayResolution() {
            return displayResolution;
        }

        public void setDisplayResolution(String displayResolution) {
            this.displayResolution = displayResolution;
        }

        public Integer getHeight() {
            return height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public Integer getOneCallTime() {
            return oneCallTime;
        }

        public void setOneCallTime(Integer oneCallTime) {
            this.oneCallTime = oneCallTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Integer getVideoId() {
            return videoId;
        }

        public void setVideoId(Integer videoId) {
            this.videoId = videoId;
        }

        public String getVideoType() {
            return videoType;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }

        public Integer getWidth() {
            return width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }
    }
}
