/*
 * Declares the Retrofit endpoints of the mine module. Each endpoint returns a Flowable that
 * performs its HTTP call when subscribed. Two request styles sit side by side. "getway/..."
 * endpoints identify the user with openid and accesstoken values passed in the path, form or
 * query. Other endpoints take an Authorization header instead, and several of them post JSON
 * bodies. Relative paths resolve against the base URL that the Retrofit instance was built with.
 * Paths that begin with "/" resolve against the host root and drop any path in that base URL. Many
 * names are overloaded, so the argument types decide which endpoint a call reaches.
 */
package com.dorrelix.mine.retrofit;

import com.dorrelix.mine.bean.CategorysResponse;
import com.dorrelix.mine.bean.FollowBean;
import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.bean.MsgBean;
import com.dorrelix.mine.bean.MsgResponse;
import com.dorrelix.mine.bean.NoticeBean;
import com.dorrelix.mine.bean.UpdateBean;
import com.dorrelix.mine.bean.VideologBean;
import com.dorrelix.mine.retrofit.response.DeviceResponse;
import com.dorrelix.mine.retrofit.response.FeedbackListResponse;
import com.dorrelix.mine.retrofit.response.RealNameAuthResponse;
import com.dorrelix.mine.retrofit.response.RelatedDevicesResponse;
import com.dorrelix.mine.retrofit.response.VersionNumberResponse;
import com.dorrelix.mine.retrofit.response.VersionResponse;
import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MineNetApi {

    /**
     * Both resetPassword overloads post to the same URL. The four-argument form also sends imei
     * and password, while the two-argument form sends only the country code and phone.
     */
    @FormUrlEncoded
    @POST("getway/accounts/resetPassword")
    Flowable<BaseResponse> resetPassword(@Field("country_code") int countryCode, @Field("imei") String imei, @Field("password") String password, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("getway/accounts/resetPassword")
    Flowable<BaseResponse> resetPassword(@Field("country_code") int countryCode, @Field("phone") String phone);

    /**
     * The newResetPassword overloads reach different URLs: this form-encoded one under getway, and
     * the JSON one at "/user/send/updatePwd" from the host root.
     */
    @FormUrlEncoded
    @POST("getway/accounts/newResetPassword")
    Flowable<BaseResponse> newResetPassword(@Field("country_code") int countryCode, @Field("password") String password, @Field("phone") String phone);

    /**
     * Sends only the Authorization header, with no parameters.
     */
    @POST("/device_video_record_app/delete/deleteRecord")
    Flowable<VideologBean> deleteVideoLog(@Header("Authorization") String authorization);

    /**
     * The fixed headers declare JSON, so the RequestBody must already hold the serialized JSON.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/user/send/updatePwd")
    Flowable<BaseResponse> newResetPassword(@Body RequestBody route);

    /**
     * This attention overload posts a JSON body with a header. The other overload posts form
     * fields to a getway path instead.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/app/device/binding/approval/follow")
    Flowable<BaseResponse> attention(@Header("Authorization") String authorization, @Body RequestBody route);

    /**
     * The vendor number becomes the first path segment. For example, vendor 2 and imei "abc" give
     * "2/devices/abc/authcode".
     */
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/authcode")
    Flowable<BaseResponse> getInvitedCode(@Path("vendor") int vendor, @Field("openid") String openid, @Field("accesstoken") String accessToken, @Path("imei") String imei);

    /**
     * Same URL as the overload above, but it sends no openid or accesstoken form fields.
     */
    @POST("{vendor}/devices/{imei}/authcode")
    Flowable<BaseResponse> getInvitedCode(@Path("vendor") int vendor, @Path("imei") String imei);

    /**
     * The {openid} path value and the openid form field are separate arguments, and each is sent
     * where it is declared.
     */
    @FormUrlEncoded
    @PATCH("getway/accounts/{openid}")
    Flowable<BaseResponse> changePassowrd(@Path("openid") String openid, @Field("openid") String openId, @Field("accesstoken") String accesstoken, @Field("password") String password, @Field("newPassword") String newpassword);

    @GET("/check_version/query/queryVersion")
    Flowable<VersionNumberResponse> getVersionNumber(@Header("Authorization") String authorization, @Query("appPackage") String appPackage, @Query("version") String version);

    @Multipart
    @POST("getway/certification/{openid}")
    Flowable<BaseResponse> realNameAuth(@Path("openid") String openId, @Part("accesstoken") RequestBody accesstoken, @Part("realName") RequestBody name, @Part("IDCard") RequestBody IDCode, @Part MultipartBody.Part zheng, @Part MultipartBody.Part fan);

    /**
     * GET on the same path as the upload above, with the token sent as a query value.
     */
    @GET("getway/certification/{openid}")
    Flowable<RealNameAuthResponse> realNameAuth(@Path("openid") String openId, @Query("accesstoken") String accesstoken);

    @GET("getway/devices/{imei}")
    Flowable<DeviceResponse> queryDeviceMsg(@Path("imei") String imei);

    @FormUrlEncoded
    @POST("getway/version")
    Flowable<VersionResponse> postVersion(@Field("openid") String openid, @Field("version") String version, @Field("uuid") String uuid, @Field("channel") String channel);

    @GET("getway/update/android")
    Flowable<UpdateBean> update(@Query("package") String packageName, @Query("packageVersion") String packageVersion);

    /**
     * Unlike the other JSON endpoints, no Content-Type header is fixed here, so the body's own
     * media type is sent.
     */
    @POST("feedback/insert")
    Flowable<BaseResponse> feedback(@Header("Authorization") String authorization, @Body RequestBody route);

    /**
     * Leading "/" makes this resolve from the host root. The two paging values are sent as form
     * fields, not as query values.
     */
    @FormUrlEncoded
    @POST("/feedback/pageList")
    Flowable<FeedbackListResponse> feedbackList(@Header("Authorization") String authorization, @Field("current") int current, @Field("pageSize") int pageSize);

    /**
     * content fills {openid}, while openid travels separately as a form field; agree is sent as an
     * int.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/attention")
    Flowable<BaseResponse> attention(@Path("openid") String content, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("imei") String imei, @Field("id") String id, @Field("agree") int agree);

    /**
     * Same path as the attention POST, read with GET, with num and query as query parameters.
     */
    @GET("getway/accounts/{openid}/attention")
    Flowable<FollowBean> getFollowMsg(@Path("openid") String content, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Query("num") int num, @Query("query") String query);

    @GET("getway/accounts/{openid}/message")
    Flowable<MsgBean> getMsg(@Path("openid") String content, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Query("num") int num, @Query("query") String query);

    /**
     * GET and POST share this notificationCount path: this one reads by type, and updateMsgRead
     * posts an id and a type.
     */
    @GET("getway/accounts/{openid}/notificationCount")
    Flowable<BaseResponse> getMsgUnreadCount(@Path("openid") String openId, @Query("type") String type);

    /**
     * Each of deleteMessage and deleteFollowMsg has two overloads on the same path. The forms with
     * messageIds add that parameter, and the others send only the credentials.
     */
    @DELETE("getway/accounts/{openid}/message")
    Flowable<BaseResponse> deleteMessage(@Path("openid") String openId, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Query("messageIds") String messageIds);

    @DELETE("getway/accounts/{openid}/attention")
    Flowable<BaseResponse> deleteFollowMsg(@Path("openid") String content, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Query("messageIds") String messageIds);

    /**
     * The other deleteNotifMsg overload uses a different URL and authenticates with a header
     * instead of these query values.
     */
    @DELETE("getway/accounts/{openid}/notification")
    Flowable<BaseResponse> deleteNotifMsg(@Path("openid") String openId, @Query("openid") String openid, @Query("accesstoken") String accesstoken, @Query("messageIds") String messageIds);

    @DELETE("getway/accounts/{openid}/message")
    Flowable<BaseResponse> deleteMessage(@Path("openid") String openId, @Query("openid") String openid, @Query("accesstoken") String accesstoken);

    @DELETE("getway/accounts/{openid}/attention")
    Flowable<BaseResponse> deleteFollowMsg(@Path("openid") String content, @Query("openid") String openid, @Query("accesstoken") String accesstoken);

    @FormUrlEncoded
    @POST("getway/accounts/{openid}/notificationCount")
    Flowable<BaseResponse> updateMsgRead(@Path("openid") String openId, @Field("id") String id, @Field("type") String type);

    @GET("sms/smsCaptcha")
    Flowable<BaseResponse> smsCaptcha(@Query("phoneNum") String phone);

    /**
     * Both id and status become single URL segments, and Retrofit encodes them before
     * substitution.
     */
    @GET("device-attention-app/update/info/status/{id}/{status}")
    Flowable<BaseResponse> updateMsgStatus(@Header("Authorization") String authorization, @Path("id") String id, @Path("status") String status);

    @GET("getway/accounts/verification")
    Flowable<BaseResponse> verifiCode(@Query("email") String email, @Query("auth_code") String auth_code);

    @GET("/user/send/email")
    Flowable<BaseResponse> emailAuth(@Query("email") String email, @Query("type") String type);

    @GET("/user/send/logout")
    Flowable<BaseResponse> logOut(@Header("Authorization") String authorization);

    @GET("/user/user/cancel")
    Flowable<BaseResponse> unregister(@Header("Authorization") String authorization);

    @POST("reminder-message-app/update/updateRemind")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Flowable<BaseResponse> updateRemindStatus(@Header("Authorization") String authorization, @Body RequestBody requestData);

    /**
     * The page argument is sent under the query name "current".
     */
    @GET("reminder-message-app/query/queryRemind")
    Flowable<MsgResponse> getMessage(@Header("Authorization") String authorization, @Query("current") int page, @Query("pageSize") int pageSize);

    @POST("reminder-message-app/delete/deleteRemind")
    Flowable<BaseResponse> deleteRemindMessage(@Header("Authorization") String authorization);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("notify_app/update/updateNotify")
    Flowable<BaseResponse> updateNotifyStatus(@Header("Authorization") String authorization, @Body RequestBody requestData);

    @POST("notify_app/delete/deleteNotify")
    Flowable<BaseResponse> deleteNotifMsg(@Header("Authorization") String authorization);

    /**
     * A POST with every value in the path and no body; pageSize comes before pageNumber in the
     * URL.
     */
    @POST("/device-attention-app/query/follow/info/{userId}/{pageSize}/{pageNumber}")
    Flowable<FollowBean> getFollowMsg(@Header("Authorization") String authorization, @Path("userId") String userId, @Path("pageSize") int pageSize, @Path("pageNumber") int pageNumber);

    @GET("/message/query/hotMessage")
    Flowable<HoTQuestionResponse> getHotQuestions(@Header("Authorization") String authorization);

    @GET("/message/query/messageCategory")
    Flowable<CategorysResponse> getCategorys(@Header("Authorization") String authorization);

    @GET("/message/query/queryContentById")
    Flowable<HoTQuestionResponse> getAllNqByCategoryId(@Header("Authorization") String authorization, @Query("categoryId") String categoryId);

    @GET("/device_video_record_app/record/queryRecord")
    Flowable<VideologBean> getVideoLog (@Header("Authorization") String authorization, @Query("current") int current, @Query("pageSize") int pageSize);

    @GET("getway/accounts/{openid}/related-device")
    Flowable<RelatedDevicesResponse> queryRelatedDevices(@Path("openid") String openId, @Query("accesstoken") String accessToken);

    /**
     * As in getMessage, the page is sent as "current" together with pageSize.
     */
    @GET("notify_app/query/queryNotify")
    Flowable<NoticeBean> getNotifMsg(@Header("Authorization") String authorization, @Query("current") int page, @Query("pageSize") int pageSize);
}
