/*
 * An OkHttp interceptor that logs each request's time, URL, connection, headers and method, then
 * the response's time, URL, body and headers. It returns the response unchanged.
 */
package com.lk.baselibrary;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request=chain.request();
        Log.d("NetLog","发送请求 发出时间："+System.currentTimeMillis()+
                "  url："+request.url()+" 连接："+chain.connection()+"  头部参数："+request.headers()+
                "  方法："+request.method());

        Response response = chain.proceed(request);

        long now=System.currentTimeMillis();
        // peekBody copies at most 1024 * 1024 bytes, so the caller can still read the original
        // body and a longer body is logged cut short.
        ResponseBody responseBody = response.peekBody(1024 * 1024);

        Log.d("NetLog","接收到的响应：响应时间："+now+"   "+response.request().url()+"   返回的json:"+responseBody.string() + "    " + response.headers());

        return response;
    }
}
