/*
 * Declares the Retrofit endpoints used by the home screens, each returning an RxJava Flowable of a
 * typed response. Two authentication styles appear. Header-based methods pass the token in the
 * Authorization header, while the getway methods pass openid and accesstoken as query parameters
 * or form fields. Paths beginning with a slash resolve from the server root and ignore any path in
 * the base URL. Other paths are appended to the base URL path, so adding or removing a leading
 * slash changes the request target.
 */
package com.sydetia.studentcard.guard.net;

import com.sydetia.studentcard.guard.bean.AwardUnreadResponse;
import com.sydetia.studentcard.guard.bean.ChatMessageUnreadResponse;
import com.sydetia.studentcard.guard.bean.ChatgroupMembersResponse;
import com.sydetia.studentcard.guard.bean.CheckTokenResponse;
import com.sydetia.studentcard.guard.bean.DeviceResponse;
import com.sydetia.studentcard.guard.bean.GetGroupIdResponse;
import com.sydetia.studentcard.guard.bean.HomeworkUnreadResponse;
import com.sydetia.studentcard.guard.bean.SlideShowResponse;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.deviceinfo.rxretrofit.response.MessageCountResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.midezo.deviceinfo.rxretrofit.response.VideoUserInfoResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.AdConfigResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.bean.LastLocationResponse;
import com.lk.baselibrary.bean.TempOrHeartResponse;
import com.lk.chatlibrary.bean.response.VersionResponse;

import hugo.weaving.DebugLog;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeNetApi {

    /**
     * 更新version接口
     *
     * @param openid      openid
     * @param versionname versionName
     */
    @FormUrlEncoded
    @DebugLog
    @POST("getway/version")
    Flowable<VersionResponse> postVersion(
            @Field("openid") String openid,
            @Field("version") String versionname,
            @Field("uuid") String uuid,
            @Field("channel") String channel
    );

    /**
     * Header variant of bindThreeLoginPhone. It POSTs with no body, sends the phone number as a
     * query parameter and is authorised only by the Authorization header. Its root-relative path
     * ignores any path segment in the base URL. Java chooses between the two overloads by argument
     * count, two strings here against four in the getway variant. postVersion is overloaded the
     * same way: four form fields against a header plus two query parameters.
     */
    @POST("/user/send/updateInfo")
    Flowable<BaseResponse> bindThreeLoginPhone(@Header("Authorization") String token,
                                               @Query("phone") String phone);

    /**
     * Getway variant of bindThreeLoginPhone. It names the account by openid in the path and
     * authenticates with openid and accesstoken query parameters, with the phone number as a third
     * query parameter. The path has no leading slash, so it is appended to the base URL path. Both
     * this overload and the header one return a plain BaseResponse, so callers can tell them apart
     * only by the arguments passed.
     */
    @DebugLog
    @POST("getway/accounts/{openid}/apply_bind_phone")
    Flowable<BaseResponse> bindThreeLoginPhone(@Path("openid") String path,
                                               @Query("openid") String openid,
                                               @Query("accesstoken") String accessToken,
                                               @Query("phone") String phone);

    /**
     * 获取设备最新定位
     *
     * @param imei  imei
     * @param token token
     */
    @GET("/latest-location-app/last/location/{imei}")
    Flowable<LastLocationResponse> getDeviceLastLocation(@Path("imei") String imei,
                                                         @Header("Authorization") String token);

    /**
     * 查询当前关联设备
     *
     * @param token token
     */
    @GET("/app/device/show/bindDevice")
    Flowable<RelatedDeviceResponse> queryRelatedDevice(@Header("Authorization") String token);

    /**
     * 检查accessToken有效性
     */
    @DebugLog
    @GET("/user/send/checkFlag")
    Flowable<CheckTokenResponse> checkAccessToken(@Header("Authorization") String token);

    /**
     * 获取设备列表
     *
     * @param openid      openid
     * @param accessToken accessToken
     */
    @DebugLog
    @GET("getway/accounts/{openid}/related-device")
    Flowable<DeviceResponse> getDevices(
            @Path("openid") String openid,
            @Query("openid") String postOpenId,
            @Query("accesstoken") String accessToken);

    /**
     * 获取最后一次心跳温度
     * @param token token
     * @param imei imei
     * @param date date
     * @param type type
     */
    @GET("heart_temperature/query/queryHeartOrTemperature")
    Flowable<TempOrHeartResponse> getLastHeartOrTemperature(@Header("Authorization") String token,
                                                           @Query("imei") String imei, @Query("date") String date, @Query("type") String type);

    /**
     * 发送请求->获取心率/温度
     * @param token token
     * @param imei imei
     * @param cmd cmd
     * @param obj  obj
     * @param type  type
     */
    @GET("heart_temperature/query/checkHeartOrTemperature")
    Flowable<BaseResponse> cmdGetHeartOrTemperature(@Header("Authorization") String token,
                                                           @Query("imei") String imei, @Query("obj") String obj,
                                                            @Query("cmd") String cmd,@Query("type") String type);
    /**
     * 获取信息
     *
     * @param postOpenId  openid
     * @param accessToken accessToken
     */
    @DebugLog
    @GET("20000/devices/{imei}")
    Flowable<DeviceMsgResponse> queryDeviceMsg(@Path("imei") String imei, @Query("openid") String postOpenId,
                                               @Query("accesstoken") String accessToken);

    /**
     * 获取聊天组成员
     *
     * @param id          groupid
     */
    @DebugLog
    @GET("getway/chatGroups/{groupid}")
    Flowable<ChatgroupMembersResponse> getChatMembers(@Path("groupid") String id,
                                                      @Query("openid") String openid,
                                                      @Query("accesstoken") String accessToken);

    /**
     * 获取广告开关
     *
     * @param openid      openid
     * @param accesstoken accessToken
     */
    @DebugLog
    @GET("getway/accounts/ads/{openid}")
    Flowable<AdConfigResponse> getAdConfig(@Path("openid") String openid,
                                           @Query("accesstoken") String accesstoken);

    //根据openid和accesstoken获取groupid
    @DebugLog
    @GET("getway/accounts/{openid}/related-chat-group")
    Flowable<GetGroupIdResponse> getGroupid(@Path("openid") String openid,
                                            @Query("accesstoken") String accesstoken);

    /*
     * 获取广告banner配置
     *  POST  /home_banner/home/list
     */
    @POST("/home_banner/home/list")
    Flowable<SlideShowResponse> requestBannerAds(@Header("Authorization") String accesstoken);
    /*
     * 获取广告banner配置，发送点击次数
     */

    @DebugLog
    @FormUrlEncoded
    @POST("getway/slideshow")
    Flowable<BaseResponse> submitBannerCount(
            @Field("openid") String openid,
            @Field("accesstoken") String accesstoken,
            @Field("id") String slideshowId);

    /**
     * 上传日志文件
     */
    @Multipart
    @POST("http://api.test.example/API/lookfit/uploadFile")
    Flowable<BaseResponse> uploadLogToServer(@PartMap Map<String, RequestBody> params,
                                            @Part List<MultipartBody.Part> parts);

    /**
     * 用户信息
     *
     * @param token
     * @param imei
     */
    @GET("/user/send/query")
    Flowable<UserInfoResponse> getUserInfo(@Header("Authorization") String token,
                                           @Query("imei") String imei);

    /**
     * 获取作业信息
     *
     * @param token
     * @param imei
     */
    @GET("home-work/query/homeWorkCount")
    Flowable<HomeworkUnreadResponse> getHomeworkUnreadCount(@Header("Authorization") String token,
                                                            @Query("imei") String imei);

    /**
     * 聊天页面未读信息
     * @param token
     * @param groupId
     */
    @GET("/chat-group-message-app/message/unreadTotal")
    Flowable<ChatMessageUnreadResponse> getChatMessageUnreadCount(@Header("Authorization") String token,
                                                            @Query("groupId") String groupId);

    /**
     * 获取未读消息数量
     *
     * @param token
     */
    @GET("reminder-message-app/query/unReadTotal")
    Flowable<MessageCountResponse> getMsgUnreadCount(@Header("Authorization") String token);

    /**
     * 获取花朵数
     *
     */
    @GET("app/device/query/readFlowerCount")
    Flowable<AwardUnreadResponse> readFlowerCount(@Header("Authorization") String token,
                                                  @Query("imei") String imeiList);

    /**
     *   视频通话界面接口
     * @param token  token
     * @param imei   imei
     * @param callType callType
     * @param type  type
     */
    @GET("/device_video_app/query/userQueryVideo")
    Flowable<VideoUserInfoResponse> getVideoUserInfo(@Header("Authorization") String token,
                                                     @Query("imei") String imei,
                                                     @Query("callType")String callType,
                                                     @Query("type")String type);


    /**
     * updata version to server
     */
    @GET("/version_ratio/active/total")
    Flowable<BaseResponse> postVersion(@Header("Authorization")String  token,
                                       @Query("version") String version,
                                       @Query("channelName") String channelName);
}
