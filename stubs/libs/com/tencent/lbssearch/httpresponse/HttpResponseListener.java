/*
 * Stand-in for Tencent's LBS search (com.tencent.lbssearch): the answer to a request.
 */
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener {
    void onSuccess(int statusCode, Object response);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
