/*
 * Update-check response that adds a version name, a download URL and an integer version code to
 * BaseResponse, each marked @Expose for Gson.
 */
package com.dorrelix.mine.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

public class UpdateBean extends BaseResponse {
    /**
     * version  version_code  apkURL*/
    @Expose
    String version;
    @Expose
    String apkURL;
    /**
     * Stays 0 when the response omits it.
     */
    @Expose
    int version_code;

    /**
     * These accessors map to the field named version, so the JSON key is version, not
     * packageVersion.
     */
    public String getPackageVersion() {
        return version;
    }

    public void setPackageVersion(String packageVersion) {
        this.version = packageVersion;
    }

    public String getApkURL() {
        return apkURL;
    }

    public void setApkURL(String apkURL) {
        this.apkURL = apkURL;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }
}
