package com.dorrelix.location.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * Google's reverse-geocoding answer. It has no envelope code: its status "OK" counts as the code
 * 200 of the app's server, its error message as the message.
 */
public class GoogleGeocodeResponse extends BaseResponse {

    private String status;
    private String error_message;
    private List<ResultAddr> results;

    public List<ResultAddr> getResults() {
        return results;
    }

    @Override
    public int getCode() {
        // Any status other than "OK" falls back to the base class's code.
        return "OK".equals(status) ? 200 : super.getCode();
    }

    @Override
    public String getMsg() {
        // The error message is preferred, and the bare status is used when there is none.
        return error_message != null ? error_message : status;
    }

    @Override
    public String toString() {
        return "GoogleGeocodeResponse{status='" + status + "', results=" + results + "}";
    }
}
