/*
 * Stand-in for Tencent's LBS search (com.tencent.lbssearch, a client of Tencent's web service,
 * which cannot be reached here and is not rebuilt). Each request fails the way an unreachable
 * service does: the listener's onFailure on the main thread.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;

import java.net.UnknownHostException;

public class TencentSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener listener) {
        fail(listener);
    }

    public void search(SearchParam param, HttpResponseListener listener) {
        fail(listener);
    }

    private void fail(HttpResponseListener listener) {
        handler.post(() -> listener.onFailure(-1, "the search service is not reachable",
                new UnknownHostException("apis.map.qq.com")));
    }
}
