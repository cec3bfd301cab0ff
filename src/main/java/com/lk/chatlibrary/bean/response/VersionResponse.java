package com.lk.chatlibrary.bean.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of the version check: the newest Android version, its download URL and what is new.
 */
public class VersionResponse extends BaseResponse {

    private String android_version;
    private String android_url;
    private String content;

    public String getAndroid_version() {
        return android_version;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public String getContent() {
        return content;
    }
}
