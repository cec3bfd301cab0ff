/*
 * Declares the Retrofit endpoints for accounts, login, device binding, device contacts and SOS
 * numbers. Each returns an RxJava Flowable that sends its request when subscribed. Paths without a
 * leading slash resolve against the base URL, paths with one resolve against the host root, and
 * two absolute URLs go to the WeChat API. Many getway endpoints authenticate with an openid in the
 * path or a field plus an accesstoken field or query, while several user and app endpoints take an
 * Authorization header instead. Several names are overloaded, so the argument list picks the
 * endpoint.
 */
package com.midezo.adddevice.rxretrofit;

import com.midezo.adddevice.activity.import_address.CountryBean;
import com.midezo.adddevice.rxretrofit.response.AddSosResponse;
import com.midezo.adddevice.rxretrofit.response.ContactResponse;
import com.midezo.adddevice.rxretrofit.response.DeviceResponse;
import com.midezo.adddevice.rxretrofit.response.GroupIdResponse;
import com.midezo.adddevice.rxretrofit.response.LoginResponse;
import com.midezo.adddevice.rxretrofit.response.RegistResponse;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.adddevice.rxretrofit.response.SosListResponse;
import com.midezo.adddevice.rxretrofit.response.VersionResponse;
import com.midezo.adddevice.rxretrofit.response.WXLoginResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.WxUserinfoResponse;

import hugo.weaving.DebugLog;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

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
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface JokeNetApi {

    /**
     * 账号登录
     * @param phone
     * @param password
     * @param mobile_type
     * @param country_code
     * @return
     */
    @FormUrlEncoded
    @DebugLog
    @POST("getway/accounts/login")
    Flowable<RegistResponse> accountsLogin(@Field("phone") String phone,
                                               @Field("password") String password,
                                               @Field("mobile_type") String mobile_type,
                                               @Field("country_code") String country_code
                                               );
    /**
     * The phone number goes in the query string of a GET, and Retrofit leaves a null phoneNum out
     * of the URL.
     */
    @GET("sms/smsCaptcha")
    Flowable<BaseResponse> smsCaptcha(@Query("phoneNum") String phoneNum);

    /**
     * 账号注册
     * @param phone
     * @param password
     * @return
     */
    @FormUrlEncoded
    @DebugLog
    @POST("getway/accounts/register")
    Flowable<RegistResponse> registAccounts(@Field("phone") String phone,
                                            @Field("password") String password,
                                            @Field("country_code") String country_code);

    /**
     * Posts to the same register path as the phone-based registAccounts, differing only in the
     * form fields sent.
     */
    @FormUrlEncoded
    @POST("getway/accounts/register")
    Flowable<RegistResponse> registerAccountByEmail(@Field("email") String email,
                                                    @Field("password") String password,
                                                    @Field("auth_code") String auth_code);

    /**
     * getway/accounts is shared by this method, registWxAccounts, the four-argument registAccounts
     * and threeLogin; the int type field and the filled-in fields are what differ between their
     * requests.
     */
    @FormUrlEncoded
    @POST("getway/accounts")
    @DebugLog
    Flowable<RegistResponse> registImeiAccounts(@Field("imei") String imei,
                                               @Field("password") String password,
                                               @Field("type") int type,
                                               @Field("mobile_type") String mobile_type
                                               );

    /**
     * Both values are query parameters of a GET; type is a String here, unlike the int type fields
     * of the account endpoints.
     */
    @GET("user/send/email")
    Flowable<RegistResponse> getEmailAuthCode(@Query("email") String email,@Query("type") String type);
    /**
     * 上传Log 到服务器
     */
    @Multipart
    @POST("API/lookfit/uploadFile")
    Flowable<BaseResponse> uploadLogToServer(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> photos);

    @FormUrlEncoded
    @POST("getway/accounts")
    Flowable<RegistResponse> registWxAccounts(@Field("id") String id,
                                             @Field("token") String token,
                                             @Field("type") int type,
                                             @Field("name") String name,
                                             @Field("sex") String sex,
                                             @Field("avator") String pic_url,
                                             @Field("mobile_type") String mobile_type,
                                             @Field("unionid") String unionid);

    /**
     * Overload chosen by four arguments (id, token, int type, mobile_type); it posts to
     * getway/accounts, not to the register path of the three-argument overload.
     */
    @FormUrlEncoded
    @POST("getway/accounts")
    Flowable<RegistResponse> registAccounts(@Field("id") String id,
                                             @Field("token") String token,
                                             @Field("type") int type,
                                             @Field("mobile_type") String mobile_type);

    @FormUrlEncoded
    @POST("getway/accounts")
    Flowable<UserInfoResponse> threeLogin(@Field("id") String id,
                                          @Field("token") String token,
                                          @Field("imei") String imei,
                                          @Field("password") String password,
                                          @Field("type") int type,
                                          @Field("name") String name,
                                          @Field("avator") String avatar,
                                          @Field("sex") String sex,
                                          @Field("mobile_type")String  mobile_type
                                                );

    @Multipart
    @PATCH("getway/accounts/{openid}")
    @DebugLog
    Flowable<BaseResponse> updateAccounts(@Path("openid") String openid,
                                                  @Part("accesstoken") RequestBody token,
                                                  @Part("name") RequestBody name,
                                                  @Part("phone") RequestBody phone,
                                                  @Part MultipartBody.Part pic_url);

    /**
     * Same multipart PATCH without the image part, for updates that send no picture.
     */
    @Multipart
    @PATCH("getway/accounts/{openid}")
    Flowable<BaseResponse> updateAccounts(@Path("openid") String openid,
                                          @Part("accesstoken") RequestBody token,
                                          @Part("name") RequestBody name,
                                          @Part("phone") RequestBody phone);

    /**
     * The token is a query parameter because this DELETE has no form body.
     */
    @DELETE("getway/accounts/{openid}")
    @DebugLog
    Flowable<BaseResponse> deleteAccounts(@Path("openid") String openid,
                                  @Query("accesstoken") String  accesstoken);
    /**
     * 关联设备
     * @param vendor
     * @param accountid
     * @param token
     * @param authcode
     * @param imei
     * @param name
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/related-device")
    @DebugLog
    Flowable<DeviceResponse> addRelatedDevice(@Field("vendor") int vendor,
                                                  @Path("openid") String accountid,
                                                  @Field("accesstoken") String token,
                                                  @Field("authcode") String  authcode,
                                                  @Field("imei") String imei,
                                                  @Field("name") String name,
                                                  @Field("phone") String phone
                                                );
    /**
     * Removes one binding, identified by openid in the path and imei in the query.
     */
    @DELETE("getway/accounts/{openid}/related-device")
    Flowable<BaseResponse> deleteRelatedDevice(@Path("openid") String accountid,
                                               @Query("accesstoken") String token,
                                               @Query("imei") String imei);
    /**
     *
     * @param token
     * @return  相关设备
     */
    @GET("/app/device/show/bindDevice")
    Flowable<RelatedDeviceResponse> queryRelatedDevice(@Header("Authorization") String token);

    /**
     * Overloaded with the next method: this one puts the IMEI in the path and sends no
     * credentials, the next sends an Authorization header and the IMEI as a query on a different
     * path.
     */
    @GET("getway/devices/{imei}")
    Flowable<DeviceResponse> queryDeviceMsg(@Path("imei") String imei);

    /**
     * Header values are sent exactly as given, so the caller must include any scheme prefix the
     * server expects.
     */
    @GET("device-owner-info-app/query/deviceInfo")
    Flowable<DeviceResponse> queryDeviceMsg(@Header("Authorization") String token,@Query("imei")String imei);


    /**
     * The scanned IMEI becomes a URL-encoded path segment; a null value throws when the call is
     * built.
     */
    @GET("app/device/binding/scanDevice/{imei}")
    Flowable<DeviceResponse> queryDeviceManager(@Header("Authorization") String token,@Path("imei") String imei);

    /**
     * Name and phone travel as RequestBody parts; the avatar goes through altertDeviceAvator on
     * the same path, so text and image are updated by separate requests.
     */
    @Multipart
    @PATCH("getway/devices/{imei}")
    Flowable<BaseResponse> altertDeviceMsg(@Path("imei") String imei,
                                           @Part("name") RequestBody name,
                                           @Part("phone") RequestBody phone);

    @Multipart
    @PATCH("getway/devices/{imei}")
    Flowable<BaseResponse> altertDeviceAvator(@Path("imei") String imei,
                                           @Part MultipartBody.Part avator);

    /**
     * The absolute URL replaces the base URL for this call only.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Flowable<WxUserinfoResponse> getWeChatUserInfo(@Query("access_token") String access_token,@Query("openId") String openId);

    @GET("getway/accounts/country")
    Flowable<CountryBean> getCountry();

    /**
     * The openid form field is fed from the parameter named account.
     */
    @FormUrlEncoded
    @POST("getway/version")
    Flowable<VersionResponse> postVersion(@Field("openid") String account, @Field("version") String version, @Field("uuid") String uuid);

    @GET("user/send/query")
    Flowable<UserInfoResponse> getUserInfo(@Header("Authorization") String token);

    /**
     * The leading slash drops any path segment of the base URL; the same applies to loginWechat
     * and queryRelatedDevice.
     */
    @POST("/user/authCode/login")
    @FormUrlEncoded
    Flowable<LoginResponse> loginSms(@Field("phone")String phone, @Field("code")String code);

    /**
     * The caller serialises the JSON into the RequestBody, and Retrofit sends that body unchanged
     * alongside the fixed headers.
     */
    @POST("/user/wechat/login")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Flowable<LoginResponse> loginWechat(@Body RequestBody body);

    /**
     * Third registAccounts overload, selected by a single RequestBody; unlike the form overloads
     * it posts JSON to user/send/register.
     */
    @POST("user/send/register")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Flowable<RegistResponse> registAccounts(@Body RequestBody body);

    /**
     * JSON overload of accountsLogin: the form version posts to getway/accounts/login and returns
     * RegistResponse, while this one returns LoginResponse.
     */
    @POST("user/send/login")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Flowable<LoginResponse> accountsLogin(@Body RequestBody body);

    /**
     * grant_type is fixed in the URL, and Retrofit appends secret, appid and code after it as
     * further query parameters.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    Flowable<WXLoginResponse> getWechatToken(@Query("secret") String secret,
                                             @Query("appid") String appid,
                                             @Query("code") String code);

    /**
     * Field keys are sent verbatim, so inviteToken keeps its mixed case while the other keys stay
     * lowercase.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/related-chat-group")
    Flowable<GroupIdResponse> joinGroup(@Path("openid") String openId,
                                        @Field("accesstoken") String token,
                                        @Field("groupid") String groupId,
                                        @Field("inviteToken") String inviteToken);


    /**
     * @param accountid
     * @param openId
     * @param token
     * @param imei
     * @param account
     * @return
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/apply_bind")
    Flowable<BaseResponse> getDeviceManager(@Path("openid") String accountid,
                                            @Field("openid") String openId,
                                            @Field("accesstoken") String token,
                                            @Field("imei") String imei,
                                            @Field("admin_openid") String account);


    /**
     *
     * @param imei
     * @param accountid
     * @param token
     * @return
     */
    @GET("getway/devices/{imei}/contact")
    Flowable<ContactResponse> queryDeviceContact(@Path("imei") String imei,
                                @Query("openid") String  accountid,
                                 @Query("accesstoken") String token);

    /**
     * 添加设备联系人
     * @param imei
     * @param openId
     * @param accesstoken
     * @param name
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/contact")
    Flowable<BaseResponse> addDeviceContact(@Path("imei") String imei,
                                            @Field("openid") String openId,
                                            @Field("accesstoken") String accesstoken,
                                            @Field("name") String name,
                                            @Field("phone") String phone);

    /**
     * 修改设备联系人
     * @param imei
     * @param openId
     * @param accesstoken
     * @param id
     * @param phone
     * @param name
     * @return
     */
    @PATCH("getway/devices/{imei}/contact")
    Flowable<BaseResponse> alterDeviceContact(@Path("imei") String imei,
                                        @Query("openid") String openId,
                                        @Query("accesstoken") String accesstoken,
                                        @Query("id") String id,
                                        @Query("phone") String phone,
                                        @Query("name") String name);

    /**
     * 删除设备联系人
     * @param imei
     * @param openId
     * @param accesstoken
     * @param phone
     * @return
     */
    @DELETE("getway/devices/{imei}/contact")
    Flowable<BaseResponse> deleteDeviceContact(@Path("imei") String imei,
                                            @Query("openid") String openId,
                                            @Query("accesstoken") String accesstoken,
                                            @Query("phone") String phone);

    /**
     * 获取授权码
     * @param vendor
     * @param openId
     * @param accesstoken
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/authcode")
    Flowable<BaseResponse> getInvitedCode(@Path("vendor") int vendor,
                                            @Field("openid") String openId,
                                            @Field("accesstoken") String accesstoken,
                                          @Path("imei") String imei);

    /**
     * Retrofit binds path values by name, not position, so imei comes first in the arguments
     * although vendor comes first in the template.
     */
    @GET("{vendor}/devices/{imei}/sos")
    Flowable<SosListResponse> querySosNumber(@Path("imei") String imei,
                                                 @Path("vendor") int vendor);

    /**
     * Adds one phone per request and returns AddSosResponse, so its subscriber must be typed to
     * that response.
     */
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/sos")
    Flowable<AddSosResponse> addSosNumber(@Path("imei") String imei,
                                          @Path("vendor") int vendor,
                                          @Field("openid") String openId,
                                          @Field("accesstoken") String accesstoken,
                                          @Field("phone") String phone);

    /**
     * The id query parameter picks the SOS entry to delete.
     */
    @DELETE("{vendor}/devices/{imei}/sos")
    Flowable<BaseResponse> deleteSosNumber(@Path("imei") String imei,
                                            @Path("vendor") int vendor,
                                            @Query("openid") String openId,
                                            @Query("accesstoken") String accesstoken,
                                            @Query("id") String id);

    @PATCH("{vendor}/devices/{imei}/sos")
    Flowable<BaseResponse> alterSosNumber(@Path("vendor") int vendor,
                                        @Path("imei") String imei,
                                        @Query("accesstoken") String accesstoken,
                                        @Query("ids") List<String> ids,
                                        @Query("phone") List<String> phone);

}
