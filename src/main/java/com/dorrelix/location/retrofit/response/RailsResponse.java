package com.dorrelix.location.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The answer to a saved fence: the id the server gave it.
 */
public class RailsResponse extends BaseResponse {

    /**
     * This is null when the answer has no data. The id is kept as a string.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String id;

        public String getId() {
            return id;
        }
    }
}
