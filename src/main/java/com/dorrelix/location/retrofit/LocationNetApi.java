/*
 * Declares the Retrofit endpoints for device location, battery, reverse geocoding, stored tracks
 * and safety rails; each call returns a Flowable that performs the HTTP request when subscribed.
 * Some calls put a vendor id and IMEI in the path and send openid and accesstoken as form fields
 * or query parameters. The others pass a token in the Authorization header and send JSON request
 * bodies built by the caller. Paths resolve against the base URL chosen when the interface is
 * created.
 */
package com.dorrelix.location.retrofit;

import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.retrofit.response.AmountListResponse;
import com.dorrelix.location.retrofit.response.GoogleGeocodeResponse;
import com.dorrelix.location.retrofit.response.LocusResponse;
import com.dorrelix.location.retrofit.response.RailsListResponse;
import com.dorrelix.location.retrofit.response.RailsResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.LastLocationResponse;
import com.lk.baselibrary.bean.LastLocationResponse2;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Two methods share the name queryCurrentLocus. The form-encoded POST takes an int vendor and
 * returns BaseResponse, while the header-token GET takes two Strings and returns
 * LastLocationResponse2, so the argument types decide which one a call binds to.
 */
public interface LocationNetApi
{
  /**
   * Interface fields are implicitly public static final, so this is a constant for any class that
   * refers to LocationNetApi.TAG.
   */
  String TAG = "LocationNetApi";

  /**
   * 获取最后一次上报的位置
   */
  @FormUrlEncoded @POST("{vendor}/devices/{imei}/location/last")
  Flowable<BaseResponse> queryCurrentLocus(@Path("vendor") int vendor, @Path("imei") String imei,
      @Field("openid") String openId, @Field("accesstoken") String accessToken);

  /**
   * 获取设备电量信息
   */
  @GET("{vendor}/devices/{imei}") Flowable<BatteryResponse> queryBattery(
      @Path("vendor") int vendor, @Path("imei") String imei, @Query("openid") String openId,
      @Query("accesstoken") String accessToken, @Query("fields") String fields);

  /**
   * 上报位置信息
   */
  @FormUrlEncoded @POST("20000/devices/{imei}/location")
  Flowable<BaseResponse> reportLocusLocations(@Path("imei") String imei,
      @Field("accesstoken") String accessToken, @Field("openid") String openId,
      @Field("locations") String locationArray);

  /**
   * 获取Google逆地理编码
   */
  @GET("https://maps.googleapis.com/maps/api/geocode/json")
  Flowable<GoogleGeocodeResponse> geocode(@Query("latlng") String latlng, @Query("key") String key);

  /**
   * 时间段查询轨迹
   */
  @POST("/track-info-app/query/trackInfo")
  @Headers({ "Content-Type: application/json", "Accept: application/json" })
  Flowable<LocusResponse> queryLocus(@Header("Authorization") String token,
      @Body RequestBody trackDate);

  /**
   * 查询最后一次位置
   */
  @GET("/latest-location-app/last/location/{imei}")
  Flowable<LastLocationResponse> queryLastLocus(@Header("Authorization") String token,
      @Path("imei") String imei);

  /**
   * Same endpoint as queryLastLocus but with no leading slash, so Retrofit resolves it against the
   * base URL's path rather than the host root. With a base path of /api/, this one requests
   * /api/latest-location-app/last/location/{imei}, while queryLastLocus requests
   * /latest-location-app/last/location/{imei}. The two match only when the base URL has no path.
   * The absolute URL on geocode likewise ignores the base URL entirely.
   */
  @GET("latest-location-app/last/location/{imei}")
  Flowable<LastLocationResponse> queryLastLocus2(@Header("Authorization") String token,
      @Path("imei") String imei);

  /**
   * 删除历史记录
   */
  @DELETE("/track-info-app/delete/trackInfo/{imei}/{date}")
  Flowable<BaseResponse> deleteHistorical(@Header("Authorization") String token,
      @Path("date") String date, @Path("imei") String imei);

  /**
   * 查询最后一次位置的指令信息
   */
  @GET("/latest-location-app/last/location/instructions/{imei}")
  Flowable<LastLocationResponse2> queryCurrentLocus(@Header("Authorization") String accessToken,
      @Path("imei") String imei);

  /**
   * 查询所有日期
   */
  @GET("/track-info-app/query/trackInfo/{imei}")
  Flowable<AmountListResponse> queryAmounts(@Header("Authorization") String token,
      @Path("imei") String imei);

  /**
   * 查询电子围栏
   */
  @GET("/safety-rail-app/query/queryRails")
  Flowable<RailsListResponse> queryRails(@Header("Authorization") String token,
      @Query("imei") String imei);

  /**
   * 增加电子围栏
   */
  @POST("safety-rail-app/insert/addRails")
  @Headers({ "Content-Type: application/json", "Accept: application/json" })
  Flowable<RailsResponse> insertRails(@Header("Authorization") String token,
      @Body RequestBody railsBody);

  /**
   * 增加电子多边型围栏
   */
  @POST("safety-rail-app/insert/addRails2Polygon")
  @Headers({ "Content-Type: application/json", "Accept: application/json" })
  Flowable<RailsResponse> addRails2Polygon(@Header("Authorization") String token,
      @Body RequestBody pintBody);

  /**
   * 编辑电子围栏
   */
  @POST("safety-rail-app/update/updateRails")
  @Headers({ "Content-Type: application/json", "Accept: application/json" })
  Flowable<RailsResponse> modifyRails(@Header("Authorization") String token,
      @Body RequestBody rail);

  /**
   * 编辑电子多边形围栏
   */
  @POST("/safety-rail-app/update/updateRails2Polygon")
  @Headers({ "Content-Type: application/json", "Accept: application/json" })
  Flowable<RailsResponse> updateRails2Polygon(@Header("Authorization") String token,
      @Body RequestBody pintBody);

  /**
   * 删除电子围栏
   */
  @POST("safety-rail-app/delete/delRails")
  Flowable<BaseResponse> removeRails(@Header("Authorization") String token, @Query("id") String id);
}
