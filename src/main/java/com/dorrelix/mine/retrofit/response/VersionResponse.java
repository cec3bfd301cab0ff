package com.dorrelix.mine.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/version: the newest Android version, its notes and its download address.
 */
public class VersionResponse extends BaseResponse {
    /**
     * Text: compared as strings, "1.10" sorts before "1.9".
     */
    private String android_version;
    private String content;
    private String android_url;

    public String getAndroid_version() {
        return android_version;
    }

    public String getContent() {
        return content;
    }

    public String getAndroid_url() {
        return android_url;
    }
}
