/*
 * Declares, as Retrofit annotations on one interface, the HTTP calls for managing devices
 * identified by IMEI: binding and following devices, address books and SOS numbers, location and
 * tracks, step counts, video calls, photos, reminders, do-not-disturb periods, schedules and
 * account data. Retrofit turns each method into a request from its annotations, and the interface
 * keeps no state of its own. Two request styles sit side by side. One sends an Authorization
 * header, mostly on paths starting with a slash. The other uses getway or vendor-number paths that
 * carry openid and accesstoken as query, form or multipart values. Each method returns an RxJava
 * Flowable.
 */
package com.midezo.deviceinfo.rxretrofit;

import com.midezo.deviceinfo.bean.AddDevicesResponse;
import com.midezo.deviceinfo.bean.DeviceInfoModifyQueryResponse;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValueResponse;
import com.midezo.deviceinfo.bean.FollowBean;
import com.midezo.deviceinfo.bean.GpsSwitchResponse;
import com.midezo.deviceinfo.bean.MicPacerResponse;
import com.midezo.deviceinfo.bean.MobBordResponse;
import com.midezo.deviceinfo.bean.ReNewResponse;
import com.midezo.deviceinfo.bean.RelatedDeviceResponseBean;
import com.midezo.deviceinfo.bean.SetpListResponse;
import com.midezo.deviceinfo.bean.StudentInfoResponse;
import com.midezo.deviceinfo.bean.TimeShutResponse;
import com.midezo.deviceinfo.bean.TrafficResponse;
import com.midezo.deviceinfo.bean.VideoCallResponse;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;
import com.midezo.deviceinfo.bean.WiFiResponse;
import com.midezo.deviceinfo.bean.WxNotifyResponse;
import com.midezo.deviceinfo.rxretrofit.response.AddSosResponse;
import com.midezo.deviceinfo.rxretrofit.response.AddVoiceRemindResponse;
import com.midezo.deviceinfo.rxretrofit.response.AlterContactResponse;
import com.midezo.deviceinfo.rxretrofit.response.AwardResponse;
import com.midezo.deviceinfo.rxretrofit.response.CampusResponse;
import com.midezo.deviceinfo.rxretrofit.response.DeviceResponse;
import com.midezo.deviceinfo.rxretrofit.response.FamilyContactResponse;
import com.midezo.deviceinfo.rxretrofit.response.HomeworkResponse;
import com.midezo.deviceinfo.rxretrofit.response.InvitedCodeResponse;
import com.midezo.deviceinfo.rxretrofit.response.LocationModeResponse;
import com.midezo.deviceinfo.rxretrofit.response.MissCallResponse;
import com.midezo.deviceinfo.rxretrofit.response.MonitorRespones;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbListResponse;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;
import com.midezo.deviceinfo.rxretrofit.response.QueryContactResponse;
import com.midezo.deviceinfo.rxretrofit.response.RegistResponse;
import com.midezo.deviceinfo.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.deviceinfo.rxretrofit.response.ScheduleResponse;
import com.midezo.deviceinfo.rxretrofit.response.SosListResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.midezo.deviceinfo.rxretrofit.response.VideoUserInfoResponse;
import com.midezo.deviceinfo.rxretrofit.response.VoiceRemindResponse;
import com.midezo.deviceinfo.rxretrofit.response.WhiteContactResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.bean.LastLocationResponse;
import com.lk.baselibrary.bean.TempOrHeartResponse;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit.create builds the implementation, so nothing here runs until a returned Flowable is
 * subscribed. With Retrofit's RxJava2 call adapter each subscription sends a fresh request, so
 * resubscribing repeats a POST or DELETE. Paths that start with a slash replace the whole path of
 * the base URL, while paths without one, such as getway/ or app/device/, are appended to it. The
 * two kinds reach the same prefix only when the base URL has no path. Many methods share a name
 * and differ only in parameter types, so a different mix of arguments can select another endpoint
 * or encoding.
 */
public interface JokeNetApi {
    //获取关联设备列表
    @GET("app/device/show/bindDevice")
    Flowable<RelatedDeviceResponseBean> queryRelatedDevices(@Header("Authorization") String auth);

    //通过设备获取设备信息
    @GET("/app/device/query/deviceInfo")
    Flowable<DeviceInfoModifyQueryResponse> getModifyDeviceInfo(@Query("imei") String imei, @Header("Authorization") String auth);


    //修改设备信息
    @Multipart
    @POST("app/device/update/deviceInfo")
    Flowable<DeviceInfoModifyQueryResponse> modifyDevicesValue(@Header("Authorization") String auth, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);
    //获取关联设备列表
    @GET("getway/accounts/{openid}/related-device")
    Flowable<RelatedDeviceResponseBean> queryRelatedDevices(@Path("openid") String openid, @Query("accesstoken") String accesstoken);

    //获取设备信息
    @GET("/device-owner-info-app/query/deviceInfo")
    Flowable<DevicesValueResponse> getDevicesValue(@Query("imei") String imei,@Header("Authorization") String auth);

    //添加设备
    @Multipart
    @POST("app/device/binding/add/device")
    Flowable<AddDevicesResponse> addDevicesValue(@Header("Authorization") String auth, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /*
     * 查询通讯录
     */
    @GET("/address-book-app/query/queryAddress")
    Flowable<QueryContactResponse> queryDeviceContact(@Header("Authorization") String acess, @Query("imei") String imei);

    /*
     * 删除通讯录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/address-book-app/del/delAddress")
    Flowable<BaseResponse> deleteOneWhiteContact(@Header("Authorization") String acess, @Body RequestBody requestBody);

    /*
     * 添加通讯录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/address-book-app/insert/addressImport")
    Flowable<BaseResponse> addDeviceContact(@Header("Authorization") String acess, @Body RequestBody requestBody);

    /*
     * 编辑通讯录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/address-book-app/update/updateAddress")
    Flowable<AlterContactResponse> alterDeviceContact(@Header("Authorization") String acess, @Body RequestBody requestBody);

    /*
     * 编辑设备联系人头像
     */
    @Multipart
    @PATCH("getway/devices/{imei}/contact")
    Flowable<AlterContactResponse> alterDeviceContact(@Path("imei") String imei, @Part("openid") RequestBody openid,
                                                      @Part("accesstoken") RequestBody accesstoken, @Part("id") RequestBody id,
                                                      @Part("type") RequestBody type, @Part MultipartBody.Part file);

    /*
     * 编辑设备联系人
     */
    @Multipart
    @PATCH("getway/devices/{imei}/contact")
    Flowable<AlterContactResponse> alterDeviceContact(@Path("imei") String imei, @Part("openid") RequestBody openid,
                                                      @Part("accesstoken") RequestBody accesstoken, @Part("id") RequestBody id,
                                                      @Part("phone") RequestBody phone, @Part("name") RequestBody name,
                                                      @Part("type") RequestBody type, @Part MultipartBody.Part file);

    /*
     * 查询设备通讯录
     */
    @GET("getway/devices/{imei}/whiteList")
    Flowable<WhiteContactResponse> getWhiteContactList(@Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String token);

    /*
     * 添加(编辑)设备通讯录
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/whiteList")
    Flowable<BaseResponse> setWhiteContactList(@Path("imei") String imei, @Query("openid") String openid, @Field("accesstoken") String accesstoken, @Field("name") String name, @Field("phone") String phone);

    /*
     * 删除设备通讯录
     */
    @DELETE("getway/devices/{imei}/contact")
    Flowable<BaseResponse> deleteWhiteContact(@Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Query("id") String id);

    /*
     * 添加设备联系人
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/contact")
    Flowable<BaseResponse> addDeviceContact(@Path("imei") String imei, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("name") String name, @Field("phone") String phone);

    /*
     * 批量添加设备联系人
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/mancontact_class")
    Flowable<BaseResponse> addDeviceContacts(@Path("imei") String imei, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("contact_arry") String contactArray);


    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/address-book-app/del/delBatchAddress")
    Flowable<BaseResponse> deleteAllWhiteContact(@Header("Authorization") String token, @Query("imei") String imei, @Body RequestBody body);
    /*
     * 独立端查询SOS报警号码
     */
    @GET("/imei-sos-info/sos/query/phone/{imei}")
    Flowable<SosListResponse> querySosNumber(@Header("Authorization") String token, @Path("imei") String imei);

    /*
     * 独立端添加SOS报警号码
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/imei-sos-info/sos/add/phone")
    Flowable<BaseResponse> alterSosNumber(@Header("Authorization") String token, @Body RequestBody body);

    /*
     * 独立端查询家长通讯录
     */
    @POST("/family-number-info/query/familyNumber/{imei}")
    Flowable<FamilyContactResponse> queryFamilyContact(@Header("Authorization") String token,@Path("imei") String imei);

    /*
     * 独立端家长通讯录发起修改
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/family-number-info/edit/familyNumber")
    Flowable<BaseResponse> editFamilyContact(@Header("Authorization") String token,@Body RequestBody body);

    /*
     * 独立端家长通讯录发起删除
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/family-number-info/del/familyNumber")
    Flowable<BaseResponse> deleteHomeWhiteContact(@Header("Authorization") String token,@Body RequestBody body);

    /*
     * 独立端添加家长通讯录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/family-number-info/add/familyNumber")
    Flowable<BaseResponse> addFamilyContact(@Header("Authorization") String token,@Body RequestBody body);

    /*
     * 独立端权限转移
     */
    @POST("/address-book-app/update/setAdmin")
    Flowable<AlterContactResponse> transferAdmin(@Header("Authorization") String token,@Body RequestBody body);

    //设置拒接陌生人来电
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("device-owner-info-app/reject/strangeCalls")
    Flowable<BaseResponse> setRejectStrangerCall(@Header("Authorization") String acess, @Body RequestBody body);

    //查询设备最后位置
    @GET("latest-location-app/last/location/{imei}")
    Flowable<LastLocationResponse> queryLastLocus2(@Header("Authorization") String acess,@Path("imei") String imei);

    //查询定位模式
    @GET("/device-location-app/device/position/{imei}")
    Flowable<LocationModeResponse> queryLocationMode(@Header("Authorization") String acess, @Path("imei") String imei);


    //删除帐号
    @DELETE("getway/accounts/{openid}")
    Flowable<BaseResponse> deleteAccounts(@Path("openid") String openid, @Query("accesstoken") String token);

    //创建帐号
    @POST("getway/accounts")
    Flowable<RegistResponse> registAccounts();

    //查询用户信息
    @GET("/user/send/query")
    Flowable<UserInfoResponse> getUserInfo(@Header("Authorization") String token, @Query("imei") String imei);

    //更新帐号信息
    @Multipart
    @PATCH("getway/accounts/{openid}")
    Flowable<AlterContactResponse> updateAccounts(@Path("openid") String openid, @Part("accesstoken") RequestBody token, @PartMap Map<String, RequestBody> part);

    @Multipart
    @PATCH("getway/accounts/{openid}")
    Flowable<AlterContactResponse> updateAccounts(@Path("openid") String openid, @Part("accesstoken") RequestBody token, @PartMap Map<String, RequestBody> part, @Part MultipartBody.Part body);

    /**
     * Updates the user record on the Authorization-header service rather than on the getway
     * account path the other overloads use. It answers with the same UserInfoResponse type that
     * getUserInfo reads. It is a multipart POST whose imei, name and phone go as separate parts,
     * each carrying the media type of the RequestBody the caller built, followed by the file part.
     * A call with a String, three RequestBody values and a MultipartBody.Part resolves to this
     * overload.
     */
    @Multipart
    @POST("/user/send/updateInfo")
    Flowable<UserInfoResponse> updateAccounts(@Header("Authorization") String token,@Part("imei") RequestBody imei,@Part("name") RequestBody name,@Part("phone") RequestBody phone, @Part MultipartBody.Part body);

    /**
     * Sends only the token and a single file part to the account PATCH path. Unlike the
     * neighbouring overloads it is typed to BaseResponse, so fields that AlterContactResponse adds
     * are not parsed for this call. If the file argument is null Retrofit omits that part and the
     * body holds only accesstoken. If both are null, OkHttp's MultipartBody.Builder throws
     * IllegalStateException, because a multipart body needs at least one part.
     */
    @Multipart
    @PATCH("getway/accounts/{openid}")
    Flowable<BaseResponse> updateAccounts(@Path("openid") String openid, @Part("accesstoken") RequestBody token, @Part MultipartBody.Part body);

    /**
     * Changes the account name and uploads a file in one PATCH. Retrofit passes a RequestBody part
     * through unchanged, without a converter, so the name part keeps the media type of the body
     * the caller created. A text/plain body therefore arrives as a plain text field. This overload
     * and the one below take the same three leading types. They differ only in whether the fourth
     * argument is a MultipartBody.Part or a RequestBody, which decides between sending a file and
     * sending a phone number.
     */
    @Multipart
    @PATCH("getway/accounts/{openid}")
    Flowable<AlterContactResponse> updateAccounts(@Path("openid") String openid, @Part("accesstoken") RequestBody token, @Part("name") RequestBody name, @Part MultipartBody.Part body);

    /**
     * Updates name and phone together without a file. Each of the two RequestBody values becomes
     * its own part, named name and phone, after accesstoken. A null name or phone just leaves that
     * part out, so passing null for one field sends a partial update in the same call. The result
     * is parsed as AlterContactResponse, whereas updateAccounts2 below sends the identical request
     * and parses only BaseResponse.
     */
    @Multipart
    @PATCH("getway/accounts/{openid}")
    Flowable<AlterContactResponse> updateAccounts(@Path("openid") String openid, @Part("accesstoken") RequestBody token, @Part("name") RequestBody name, @Part("phone") RequestBody phone);

    /**
     * Builds exactly the same multipart PATCH as the name-and-phone overload above, part for part.
     * It needs its own name because Java cannot overload two methods whose parameter types match
     * and whose only difference is the return type. Here the reply is read as BaseResponse, so
     * only the base result fields are taken from it.
     */
    @Multipart
    @PATCH("getway/accounts/{openid}")
    Flowable<BaseResponse> updateAccounts2(@Path("openid") String openid, @Part("accesstoken") RequestBody token, @Part("name") RequestBody name, @Part("phone") RequestBody phone);

    //申请绑定设备
    @POST("getway/accounts/{openid}/apply_bind")
    @FormUrlEncoded
    Flowable<BaseResponse> getDeviceManager(@Path("openid") String openid, @Field("openid") String fopenid, @Field("accesstoken") String accesstoken,
                                            @Field("imei") String imei, @Field("admin_openid") String admin_openid, @Field("my_phone") String my_phone, @Field("relationship") String relationship, @Field("relationship_image_id") int relationship_image_id);

    //发送绑定设备请求
    @FormUrlEncoded
    @POST("/app/device/binding/send/account")
    Flowable<BaseResponse> bindDevice(@Header("Authorization") String token, @Field("adminUserId") String adminUserId, @Field("imei") String imei,
                                      @Field("phone") String phone, @Field("relationship") String relationship, @Field("relationship_image_id") int relationship_image_id);

    //发送绑定设备请求
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/app/device/binding/send/account")
    Flowable<BaseResponse> bindDevice(@Header("Authorization") String token, @Body RequestBody body);

    //审批关注申请
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/app/device/binding/approval/follow")
    Flowable<BaseResponse> attention(@Header("Authorization") String token, @Body RequestBody body);

    //删除关注信息
    @DELETE("getway/accounts/{openid}/attention")
    Flowable<BaseResponse> deleteFollowMsg(@Path("openid") String path, @Query("openid") String openid, @Query("accesstoken") String token, @Query("messageIds") String ids);

    //获取历史轨迹
    @GET("getway/inquire/{imei}")
    Flowable<TrafficResponse> getHistoryTraffices(@Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken);

    //删除历史轨迹查询
    @DELETE("getway/inquire/{imei}")
    Flowable<BaseResponse> deleteHistoryTraffices(@Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken);

    //发起查询轨迹
    @POST("getway/inquire/{imei}")
    @FormUrlEncoded
    Flowable<BaseResponse> getTraffic(@Path("imei") String imei, @Field("openid") String openid,
                                      @Field("accesstoken") String token, @Field("type") int type);

    //下载音频
    @GET
    Flowable<ResponseBody> loadAudio(@Url String url);

    //分页查询关注消息列表
    @POST("/device-attention-app/query/follow/info/{userId}/{pageSize}/{pageNumber}")
    Flowable<FollowBean> getFollowMsg(@Header("Authorization") String token, @Path("userId") String userid, @Path("pageSize") int pageSize, @Path("pageNumber") int pageNumber);

    //更新关注未读状态
    @GET("device-attention-app/update/info/status/{id}/{status}")
    Flowable<BaseResponse> updateMsgStatus(@Header("Authorization") String token,@Path("id") String userid,@Path("status") String status);


    //通过imei获取设备信息
    @GET("getway/devices/{imei}")
    Flowable<DevicesData> getDevicesValue(@Path("imei") String imei, @Query("method") String method, @Query("openid") String openid);

    //根据设备IMEI查询设备汇总数据
    @GET("20000/devices/{imei}")
    Flowable<DeviceMsgResponse> queryFlower(@Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken);

    //发送小红花
    @FormUrlEncoded
    @POST("20000/devices/{imei}/operation")
    Flowable<BaseResponse> sendReward(@Path("imei") String imei, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("opFlower") int opFlower);


    //获取未接来电
    @GET("getway/accounts/{openid}/missedCall")
    Flowable<MissCallResponse> getMissedCall(@Path("openid") String openid, @Query("accesstoken") String accesstoken);


    //查询监护号码
    @GET("getway/accounts/{openid}")
    Flowable<MonitorRespones> queryMonitorPhone(@Path("openid") String openid, @Query("openid") String fopenid, @Query("accesstoken") String token);


    //根据设备IMEI查询设备新增拓展属性
    @GET("{vendor}/devices/{imei}")
    Flowable<JuHuoDeviceInfo> queryJuHuoDeviceInfo(@Path("vendor") int vendor, @Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken);

    //更新device信息
    @Multipart
    @PATCH("getway/devices/{imei}")
    Flowable<DeviceResponse> altertDeviceMsg(@Path("imei") String imei, @Part("openid") String openid,
                                             @Part("accesstoken") String accesstoken, @Part("name") RequestBody name, @Part("phone") RequestBody phone, @Part MultipartBody.Part file);

    //更新device信息
    @Multipart
    @PATCH("getway/devices/{imei}")
    Flowable<DeviceResponse> altertDeviceMsg(@Path("imei") String imei, @Part("openid") String openid,
                                             @Part("accesstoken") String accesstoken, @Part("name") RequestBody name, @Part("phone") RequestBody phone);


    //更新device头像
    @Multipart
    @PATCH("getway/devices/{imei}")
    Flowable<DeviceResponse> altertDeviceMsg(@Path("imei") String imei, @Part("openid") String openid,
                                             @Part("accesstoken") String accesstoken,@Part MultipartBody.Part file);

    //重置手表
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    Flowable<BaseResponse> resetWatch(@Path("vendor") int vendor, @Path("imei") String imei, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("opReset") int opReset);

    //远程拍照
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    Flowable<BaseResponse> takePhoto(@Path("vendor") int vendor, @Path("imei") String imei, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("opPhoto") int opPhoto);

    //获取视频续费信息
    @GET("getway/accounts/{imei}/video_renew")
    Flowable<ReNewResponse> getReNewMessages(@Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken);

    //获取微信公众号消息推送开关
    @GET("getway/accounts/{openid}/vipcn")
    Flowable<WxNotifyResponse> getWxPublicMessageEnable(@Path("openid") String opendir, @Query("openid") String fopenid, @Query("accesstoken") String accesstoken);

    //微信公众号是否开启可接收微信消息功能
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/vipcn")
    Flowable<BaseResponse> setWxPublicMessageEnable(@Path("openid") String openid, @Field("openid") String fopenid, @Field("accesstoken") String accesstoken, @Field("status") int status);

    //获取视频通话帐号
    @GET("getway/accounts/{imei}/video")
    Flowable<VideoCallResponse> getJuPhoonVideoCallAccount(@Path("imei") String imei, @Query("accesstoken") String accesstoken, @Query("openid") String openid, @Query("uuid") String uuid,@Query("callType") Integer callType);

    //获取视频通话帐号
    @GET("getway/accounts/{imei}/br_video")
    Flowable<VideoCallResponse> getBairuiVideoCallAccount(@Path("imei") String imei, @Query("accesstoken") String accesstoken, @Query("openid") String openid, @Query("uuid") String uuid,@Query("callType") Integer callType);


    //挂断视频通话
    @DELETE("getway/accounts/{imei}/video")
    Flowable<BaseResponse> hungupVideoCall(@Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Query("video_id") String video_id);

    //解绑微信公众号
    @DELETE("getway/accounts/{openid}")
    Flowable<BaseResponse> unBindWx(@Path("openid") String openid, @Query("openid") String fopenid, @Query("accesstoken") String accesstpken);

    //解绑设备
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/app/device/device/unbind")
    Flowable<BaseResponse> unbindDevice(@Header("Authorization") String token,@Body RequestBody body);

    //绑定微信公众号
    @FormUrlEncoded
    @POST("getway/accounts/{openid}")
    Flowable<BaseResponse> bindWx(@Path("openid") String openid, @Field("openid") String fopenid, @Field("accesstoken") String accesstpken, @Field("id") String id, @Field("name") String name, @Field("unionid") String unionid);

    //更多操作
    @POST("gengduo/{imei}/{groupid}/message")
    Flowable requestMoreOperations(@Path("openid") String openid, @Path("accesstoken") String accesstoken, @Path("type") int type, @Path("content") RequestBody content,
                                   @Path("duration") float duration, @Path("opRejectStrangeCall") int opRejectStrangeCall, @Path("opMonitor") int opMonitor, @Path("phone") String phone,
                                   @Path("opSettingVolume") int opSettingVolume, @Path("opRequireLocation") int opRequireLocation, @Path("opLocationMode") int opLocationMode, @Path("opPowerOff") int opPowerOff,
                                   @Path("opPhoto") int opPhoto, @Path("opStep") int opStep, @Path("opReset") int opReset);

    //设置监听
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    Flowable<BaseResponse> monitorDevice(@Path("vendor") int vendor, @Path("imei") String imei, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("opMonitor") int opMonitor, @Field("opMonitorPhone") String opMonitorPhone);

    //获取设备照片
    @GET("{vendor}/devices/{imei}/photograph")
    Flowable<PhotoResponse> getPhotos(@Path("vendor") int vendor, @Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Query("page") int requestPage, @Query("num") int requestNum, @Query("query") String query);


    //设置音量等级
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    Flowable<BaseResponse> setVolumeGrade(@Path("vendor") int vendor, @Path("imei") String imei, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("opSettingVolume") int opSettingVolume);


    //获取关注设备列表
    @GET("getway/accounts/{openid}/related-device")
    Flowable<RelatedDeviceResponse> queryRelatedDevice(@Path("openid") String openid, @Query("accesstoken") String accesstoken);


    //获取日周月运动排行榜
    @GET("{vendor}/devices/{imei}/step/ranking")
    Flowable<MobBordResponse> queryWeekMocBorad(@Path("vendor") int vendor, @Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Nullable @Query("week") int week);

    /**
     * Reads the same step ranking resource as queryWeekMocBorad and queryDateMocBorad; the three
     * differ only in which query key selects the period, here month. The month is a primitive int,
     * so it can never be null and the query is always sent, with 0 going out as month=0. Query
     * parameters follow declaration order and the int vendor is formatted as plain decimal in the
     * path. For example, vendor 20000, imei 8612 and month 3 give
     * 20000/devices/8612/step/ranking?openid=...&accesstoken=...&month=3.
     */
    @GET("{vendor}/devices/{imei}/step/ranking")
    Flowable<MobBordResponse> queryMonthMocBorad(@Path("vendor") int vendor, @Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Nullable @Query("month") int month);

    /**
     * Daily variant of the ranking query. It selects the period by a day string, URL-encoded and
     * sent under the key day, so the caller must supply whatever date text the server expects.
     * Unlike the week and month variants this value is a String, so a null day makes Retrofit skip
     * the day parameter and the request carries no period key at all. A null imei instead fails,
     * because Retrofit rejects null path values with IllegalArgumentException.
     */
    @GET("{vendor}/devices/{imei}/step/ranking")
    Flowable<MobBordResponse> queryDateMocBorad(@Path("vendor") int vendor, @Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Nullable @Query("day") String day);

    //设置计步开关
    @FormUrlEncoded
    @POST("20000/devices/{imei}/step/daily")
    Flowable<BaseResponse> setStepSwitch(@Path("imei") String imei, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("cmd") String cmd, @Field("options") String options, @Field("target") int target);

    //查询当天mic计步
    @Deprecated
    @GET("{vendor}/devices/{imei}/step/daily")
    Flowable<MicPacerResponse> queryStep(@Path("vendor") int vendor, @Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Query("date") String date, @Query("startDate") String startDate);

    /**
     * Reads one day's step data from the step/daily resource, with the vendor segment fixed at
     * 20000. The queryStep method above instead takes the vendor as an argument and also sends a
     * startDate query. The single date argument here is held in a parameter named startDate but
     * goes out under the query key date. setStepSwitch and setUpTragetMicCount write to the same
     * path through form POSTs, so the HTTP method alone separates reading from setting. The reply
     * is parsed as MicPacerResponse, like queryStep's.
     */
    @GET("20000/devices/{imei}/step/daily")
    Flowable<MicPacerResponse> queryDeviceMicPacer(@Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Query("date") String startDate);

    //查询整周mic计步
    @GET("/device-step-daily/query/weekStep")
    Flowable<SetpListResponse> queryListStep(@Header("Authorization") String token, @Query("imei") String imei);


    //设置设备mic计划目标
    @FormUrlEncoded
    @POST("20000/devices/{imei}/step/daily")
    Flowable<BaseResponse> setUpTragetMicCount(@Path("imei") String imei, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("target") int target);


    //查询视频通话帐号
    @GET(" /device_video_app/query/userQueryVideo")
    Flowable<VideoUserInfoResponse> requestVideoAccount(@Header("Authorization") String token, @Query("imei") String imei, @Query("callType") String callType,@Query("type") String type);

    //向服务器推送视频通话请求
    @GET("/device_video_app/video/videoCall")
    Flowable<com.midezo.deviceinfo.rxretrofit.response.VideoCallResponse> requestVideoCall(@Header("Authorization") String token, @Query("imei") String imei, @Query("callType") String callType);

    //上传视频通话时长
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/device-video-record-app/record/videoRecord")
    Flowable<BaseResponse> pushVideoCallDuration(@Header("Authorization") String token, @Body RequestBody body);

    //查询视频通话家人列表
    @GET("/device_video_app/query/queryVideo")
    Flowable<VideoFamilyResponse> getVideoFamilyList(@Header("Authorization") String token, @Query("imei") String imei);

    //添加视频通话家人
    @FormUrlEncoded
    @POST("getway/devices/{imei}/video_user_list")
    Flowable<BaseResponse> addVideoFamilies(@Path("imei") String imei, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("openids") String openids);

    //删除视频通话家人
    @DELETE("getway/devices/{imei}/video_user_list")
    Flowable<BaseResponse> deleteVideoFamilies(@Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Query("openids") String openids);

    //获取课程表
    @GET("20000/devices/{imei}/schedule")
    Flowable<ScheduleResponse> getSchedule(@Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken);

    //保存学生课程表信息
    @FormUrlEncoded
    @POST("20000/devices/{imei}/schedule")
    Flowable<BaseResponse> saveSchedule(@Path("imei") String imei, @Query("openid") String openid, @Field("accesstoken") String accesstoken, @Field("timetable") String timetable, @Field("schedule") String schedule);

    //获取学生信息
    @GET("20000/devices/{imei}/studentInfo")
    Flowable<StudentInfoResponse> getStudentInfo(@Path("imei") String imei, @Query("accesstoken") String token, @Query("openid") String openid);

    //保存学生信息
    @FormUrlEncoded
    @POST("20000/devices/{imei}/studentInfo")
    Flowable<BaseResponse> saveStudentInfo(@Path("imei") String imei, @Query("openid") String openid, @Field("accesstoken") String accesstoken, @Field("schoolName") String schoolName, @Field("className") String className, @Field("sno") String sno, @Field("contactPhone") String contactPhone, @Field("studentName") String studentName, @Field("studentIdCard") String studentIdCard, @Field("studentHealthQRCode") String studentHealthQRCode);

    //获取手表WiFi
    @GET("getway/devices/{imei}/wifi")
    Flowable<WiFiResponse> getWatchWifi(@Path("imei") String imei, @Query("accesstoken") String accesstoken, @Query("openid") String openid);

    //设置手表WiFi
    @FormUrlEncoded
    @POST("getway/devices/{imei}/wifi")
    Flowable<BaseResponse> setWatchWifi(@Path("imei") String imei, @Field("accesstoken") String accesstoken, @Field("openid") String openid, @Field("name") String name, @Field("password") String password);


    @FormUrlEncoded
    @POST("20000/devices/{imei}/wifiList")
    Flowable<WiFiResponse> getWatchWifiList(@Path("imei") String imei, @Field("accesstoken") String accesstoken, @Field("openid") String openid);

    //获取群邀请码
    @GET("getway/chatGroups/{groupid}/inviteToken")
    Flowable<InvitedCodeResponse> getInvitedCode(@Path("groupid") String groupid, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Query("package") String packageName, @Query("packageVersion") String version, @Query("channel") String mchID);


    //解散群组
    @DELETE("getway/chatGroups/{groupid}")
    Flowable<BaseResponse> dissolveGroup(@Path("groupid") String groupid, @Query("openid") String openid, @Query("accesstoken") String accesstoken);

    //移除群成员
    @DELETE("getway/chatGroups/{groupid}/account/{member-openid}")
    Flowable<BaseResponse> deleteOthers(@Path("groupid") String groupid, @Path("member-openid") String openid, @Query("openid") String openidS, @Query("accesstoken") String accesstoken);

    //删除关联设备
    @DELETE("getway/accounts/{openid}/related-device")
    Flowable<BaseResponse> deleteRelatedDevice(@Path("openid") String openid, @Query("openid") String openS, @Query("accesstoken") String accesstoken, @Query("imei") String imei);

    //删除关联设备
    @DELETE("getway/accounts/{openid}/related-device")
    Flowable<BaseResponse> deleteRelatedDevice(@Path("openid") String openid, @Query("accesstoken") String accesstoken, @Query("imei") String imei);

    //添加关联设备
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/related-device")
    Flowable<BaseResponse> addRelatedDevice(@Path("openid") String openid, @Field("accesstoken") String token,
                                            @Field("imei") String imei);

    //删除照片
    @DELETE("{vendor}/devices/{imei}/photograph")
    Flowable<BaseResponse> deletePhotos(@Path("vendor") int vendor, @Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Query("ids") String ids);

    //退出群组
    @DELETE("getway/accounts/{openid}/related-chat-group")
    Flowable<BaseResponse> quickGroup(@Path("openid") String openid, @Query("accesstoken") String accesstoken, @Query("groupid") String groupid);

    //查询设备信息
    @GET("getway/devices/{imei}")
    Flowable<DeviceResponse> queryDeviceMsg(@Path("imei") String imei);

    //获取监护号码
    @GET("20000/devices/{imei}/operation")
    Flowable<MonitorRespones> getMonitorPhone(@Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String token);

    //查询GPS开关
    @GET("getway/gps_switch/{imei}")
    Flowable<GpsSwitchResponse> getGpgSwitch(@Path("imei") String imei, @Query("openid") String openid, @Query("accesstoken") String accesstoken);

    //设置GPS开关
    @FormUrlEncoded
    @POST("getway/gps_switch/{imei}")
    Flowable<BaseResponse> setGpsSwitch(@Path("imei") String imei, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("switch") int gpsSwitch);

    //发送定位模式(安全平台)
    @GET("/device-location-app/location/model/{number}/{imei}/{level}")
    Flowable<BaseResponse> setLocationMode(@Header("Authorization") String acess, @Path("number") int number, @Path("imei") String imei, @Path("level") int level);

    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/operation")
    Flowable<BaseResponse> setLockingDevice(@Path("vendor") int vendor, @Path("imei") String imei, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("opLocking") int opLocking);

    /**
     * Issues a GET with the Authorization header and the IMEI as a query, on the same
     * device-disable-app service prefix as the do-not-disturb endpoints further down. Its reply is
     * parsed only as BaseResponse, so nothing beyond the base result fields reaches the caller
     * through this call. Since it is a GET with no body, a null imei simply drops the query string
     * and the request still goes out, while a null token drops the Authorization header.
     */
    @GET("/device-disable-app/find/queryDevice")
    Flowable<BaseResponse> findDevice(@Header("Authorization") String acess, @Query("imei") String imei);

    //远程关机
    @GET("/device-owner-info-app/device/shutDown")
    Flowable<BaseResponse> setShutDownRemoteDevice(@Header("Authorization") String acess, @Query("imei") String imei);

    //查询定时开关机设置
    @GET("/device-time-switch-app/switch/querySetting")
    Flowable<TimeShutResponse> getTimeShutDownStatus(@Header("Authorization") String acess, @Query("imei") String imei);

    //保存定时开关机设置
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/device-time-switch-app/switch/addSetting")
    Flowable<BaseResponse> updateTimeShutDownStatus(@Header("Authorization") String acess, @Body RequestBody body);

    //修改内嵌式光敏传感器开关(独立端)
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/device-owner-info-app/device/photoreceptorStatus/{imei}/{status}")
    Flowable<BaseResponse> setLightSensor(@Header("Authorization") String acess, @Path("imei") String imei, @Path("status") String status);

    //修改拨号开关
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("device-owner-info-app/device/dialSwitch")
    Flowable<BaseResponse> setDialSwitch(@Header("Authorization") String acess, @Body RequestBody body);

    //查询最近一次心率或体温
    @GET("heart_temperature/query/queryHeartOrTemperature")
    Flowable<TempOrHeartResponse> getLastHeartOrTemperature(@Header("Authorization") String acess, @Query("imei") String imei, @Query("date") String date, @Query("type") String type);

    //设置测量心率或温度(独立端)
    @GET("heart_temperature/query/checkHeartOrTemperature")
    Flowable<BaseResponse> setGetHeartOrTemperature(@Header("Authorization") String acess, @Query("imei") String imei, @Query("obj") String obj, @Query("cmd") String cmd, @Query("type") String type);

    //设置测量心率或温度(独立端)
    @GET("heart_temperature/query/checkHeartOrTemperature")
    Flowable<BaseResponse> cmdGetHeartOrTemperature(@Header("Authorization") String acess, @Query("imei") String imei, @Query("obj") String obj, @Query("cmd") String cmd, @Query("type") String type);

    /*消息免打扰*/
    //查询免打扰时间段(安全平台)
    @GET("/device-disable-app/query/disabled")
    Flowable<NoDisturbListResponse> queryNoDisturbList(@Header("Authorization") String acess, @Query("imei") String imei);
    //免打扰消息保存(安全平台)
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/device-disable-app/insert/disabled")
    Flowable<NoDisturbResponse> addNoDisturb(@Header("Authorization") String acess, @Body RequestBody body);
    //免打扰消息修改(安全平台)
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/device-disable-app/update/disabled")
    Flowable<BaseResponse> modifyNoDisturb(@Header("Authorization") String acess, @Body RequestBody body);
    //免打扰删除(安全平台)
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/device-disable-app/delete/disabled")
    Flowable<BaseResponse> deleteNoDisturb(@Header("Authorization") String acess, @Body RequestBody body);
    //子设备发起修改免打扰状态(独立端)
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/device-disable-app/update/statusDisabled")
    Flowable<BaseResponse> modifyNoDistrubStatus(@Header("Authorization") String acess, @Body RequestBody body);
    /*消息免打扰*/

    /*天天向上*/
    //获取校园公告
    @GET("home-work/query/campusPage")
    Flowable<CampusResponse> getCampusPage(@Header("Authorization") String token, @Query("current") int current, @Query("pageSize") int pageSize);
    //查询家庭作业列表分页
    @GET("home-work/query/homeWorkPage")
    Flowable<HomeworkResponse> getHomeworkPage(@Header("Authorization") String token, @Query("imei") String imei, @Query("current") int current, @Query("pageSize") int pageSize);
    //校园公告查看标识
    @GET("home-work/campusNotice/isReade/{id}")
    Flowable<BaseResponse> updateCampusIsReade(@Header("Authorization") String token, @Path("id") String id);
    //家庭作业查看标识
    @GET("home-work/homeworkIsReade")
    Flowable<BaseResponse> updateHomeworkIsReade(@Header("Authorization") String token, @Query("homeWorkId") String homeWorkId, @Query("stuOrFatherId") String id);
    /*天天向上*/

    /*小红花*/
    //查询小红花列表
    @GET("/app/device/query/readFlowerList")
    Flowable<AwardResponse> readFlowerList(@Header("Authorization") String acess, @Query("imei") String imei, @Query("flag") String flag, @Query("current") int current, @Query("pageSize") int pageSize);

    //修改小红花未读状态
    @GET("app/device/edit/readOwnFlowerStatus/{id}")
    Flowable<BaseResponse> readOwnFlowerStatus(@Header("Authorization") String acess, @Path("id") String id);

    /*语音提醒*/
    //移动端查询日程提醒
    @GET("/device-alarm-app/query/queryAlarm")
    Flowable<VoiceRemindResponse> queryVoiceRemindList(@Header("Authorization") String acess, @Query("imei") String imei);

    //移动端新增日程提醒
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/device-alarm-app/insert/addAlarm")
    Flowable<AddVoiceRemindResponse> addVoiceRemind(@Header("Authorization") String acess, @Body RequestBody body);

    //移动端修改日程提醒
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/device-alarm-app/update/updateAlarm")
    Flowable<AddVoiceRemindResponse> updateVoiceRemind(@Header("Authorization") String acess, @Body RequestBody body);

    //移动端修改日程状态
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/device-alarm-app/update/updateAlarmStatus")
    Flowable<AddVoiceRemindResponse> alterVoiceRemind(@Header("Authorization") String acess, @Body RequestBody body);

    //修改语音提醒(带语音文件)
    @Multipart
    @PATCH("{vendor}/devices/{imei}/voiceAlarm")
    Flowable<AddVoiceRemindResponse> alterVoiceRemind(@Path("vendor") int vendor, @Path("imei") String imei, @Part("openid") RequestBody openid,
                                                      @Part("accesstoken") RequestBody accesstoken, @Part("id") RequestBody id, @Part MultipartBody.Part file,
                                                      @Part("duration") RequestBody duration, @Part("text") RequestBody text,
                                                      @Part("week") RequestBody week, @Part("time") RequestBody time);

    //修改语音提醒
    @Multipart
    @PATCH("{vendor}/devices/{imei}/voiceAlarm")
    Flowable<AddVoiceRemindResponse> alterVoiceRemind(@Path("vendor") int vendor, @Path("imei") String imei, @Part("openid") RequestBody openid,
                                                      @Part("accesstoken") RequestBody accesstoken, @Part("id") RequestBody id, @Part("text") RequestBody text,
                                                      @Part("week") RequestBody week, @Part("time") RequestBody time);

    //移动端删除日程提醒
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/device-alarm-app/delete/deleteAlarm")
    Flowable<BaseResponse> deleteVoiceRemind(@Header("Authorization") String acess, @Body RequestBody body);

    /*语音提醒*/

    //移动端新增SOS报警号码
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/sos")
    Flowable<AddSosResponse> addSosNumber(@Path("imei") String imei, @Path("vendor") int vendor, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("phone") String phone);

    //移动端删除SOS报警号码
    @DELETE("{vendor}/devices/{imei}/sos")
    Flowable<BaseResponse> deleteSosNumber(@Path("imei") String imei, @Path("vendor") int vendor, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Query("id") String id);

}
