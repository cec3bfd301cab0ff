/*
 * Declares the Retrofit HTTP calls for video setup, push token registration and video signing.
 * Each call returns an RxJava Flowable, and Retrofit generates the implementation. Query
 * parameters passed as null are left out of the URL.
 */
package com.lk.baselibrary.retrofit;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.VideoConfigResponse;
import com.lk.baselibrary.bean.VideoSignResponse;
import com.lk.baselibrary.bean.VideoUserInfoResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BaseNetApi {

    /**
     * The imei argument fills the {imei} path segment. callType is an Integer, so passing null
     * drops it from the query.
     */
    @GET("getway/accounts/{imei}/video")
    Flowable<VideoConfigResponse> getVideoConfig(@Path("imei") String imei,
                                                 @Query("accesstoken") String accesstoken,
                                                 @Query("openid") String openid,
                                                 @Query("uuid") String uuid,
                                                 @Query("callType") Integer callType,
                                                 @Query("type") String type);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path in
     * the base URL. The Header annotation is written in full because this package's own Header
     * class would otherwise be resolved instead.
     */
    @GET("/user/send/getSystemToken")
    Flowable<BaseResponse> regPushToken(@retrofit2.http.Header("Authorization") String authenticate,
                                        @Query("token") String token,
                                        @Query("type") String type);

    /**
     * callType and type are sent as strings here, not as an Integer.
     */
    @GET("device_video_app/query/userQueryVideo")
    Flowable<VideoUserInfoResponse> getVideoConfig(@retrofit2.http.Header("Authorization") String authenticate,
                                                   @Query("imei") String imei,
                                                   @Query("callType") String callType,
                                                   @Query("type") String type);

    /**
     * 视频签名地址
     */
    @FormUrlEncoded
    @POST("AnyChatSign/json/getSign")
    Flowable<VideoSignResponse> getSign(@Field("struserid") String strUserId,
                                        @Field("appid") String appId,
                                        @Field("userid") int userId);

}
