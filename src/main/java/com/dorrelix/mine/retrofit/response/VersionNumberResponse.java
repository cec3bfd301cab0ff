package com.dorrelix.mine.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The newest published version number of the app and where to get it.
 */
public class VersionNumberResponse extends BaseResponse {
    /**
     * Null when the answer carries no data.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Text: compared as strings, "1.10" sorts before "1.9".
         */
        private String versionNum;
        private String appUrl;

        public String getVersionNum() {
            return versionNum;
        }

        public String getAppUrl() {
            return appUrl;
        }
    }
}
