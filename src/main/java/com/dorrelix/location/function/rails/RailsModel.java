/*
 * Holds the edit state of one rail record (point, times, week string, device imei and the user
 * token) for a presenter. It validates input and sends rails to LocationNetApi as JSON. Each
 * request is bound to the fragment lifecycle, times out after 10 s, is retried twice and is
 * delivered on the main thread. On success the record is written to RailsDao, posted on the
 * EventBus and reported through a callback. setImei must be called first, and setRails too before
 * any update, since saveOldRails and updateRails2Polygon read mRails.getId() with no null check.
 */
package com.dorrelix.location.function.rails;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.function.polygon.bean.LatlngBean;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.RailsResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.LastLocationResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

class RailsModel {
    private RailsDao mRailsDao;
    private LocationNetApi mNetApi;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;
    /**
     * The rail being edited; it is replaced after a create or polygon update, and changed in place
     * after saveOldRails.
     */
    private Rails mRails;
    private String mOldName;
    /**
     * Coordinates start at 0.0 and change through setRails, setLat or setLon; saves send them as
     * strings.
     */
    private float mLat;
    private float mLon;
    private String mImei;
    private String mStartTime;
    private String mEndTime;
    private String mOpenId;
    private String mAccessToken;
    private int mVendor;
    /**
     * Stored in new records as a string, so the default gives "1".
     */
    private int status = 1;
    private String week = "1111111";
    /**
     * Rebuilt from the boundary coordinates each time setRails gets a rail that has them.
     */
    private List<LatlngBean> mLatlngBeans;
    @Inject
    RailsModel(RailsDao railsDao,
               LocationNetApi locationNetApi,
               DataCache dataCache,
               LifecycleProvider<FragmentEvent> lifecycleProvider) {
        mRailsDao = railsDao;
        mNetApi = locationNetApi;
        mLifecycleProvider = lifecycleProvider;
        // The token and openid are read from the cached user once, so a later login change is not
        // seen by this model; getUser() must be non-null here.
        mOpenId = dataCache.getUser().getOpenid();
        mAccessToken = dataCache.getUser().getAccessToken();
        mVendor = 20000;
    }

    /**
     * The request times out after 10 s and retries 2 more times. Empty latitude or longitude in
     * the answer, or a null id, means no locus.
     */
    void getLastLocus(GetLastLocusCallback callback) {
        mNetApi.queryLastLocus(mAccessToken, mImei)
                .compose(mLifecycleProvider.bindToLifecycle())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<LastLocationResponse>() {
                    @Override
                    public void onNormal(LastLocationResponse response) {
                        // Both latitude and longitude must be non-empty; an empty value or a null
                        // id leads to onNullLocus.
                        if (!TextUtils.isEmpty(response.getData().getLatitude())
                                && !TextUtils.isEmpty(response.getData().getLongitude())) {
                            if (response.getData().getId() == null) {
                                callback.onNullLocus();
                            } else {
                                // The strings are parsed with Double.valueOf, so a non-numeric
                                // value throws inside this handler.
                                LatLng latLng = new LatLng(
                                        Double.valueOf(response.getData().getLatitude()),
                                        Double.valueOf(response.getData().getLongitude()));
                                callback.onSuccess(latLng);
                            }
                        } else {
                            callback.onNullLocus();
                        }
                    }

                    @Override
                    public void onAbnormal(LastLocationResponse response) {
                        super.onAbnormal(response);
                        callback.onNullLocus();
                    }
                });
    }

    void saveNewRails(final String name, final String address, String radius, String property, SaveRailsCallback callback) {
        if (!checkInput(name, address, radius, callback)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("imei", mImei);
        params.put("address", address);
        // Formatted by string concatenation; a latitude of 31.5f is sent as "31.5".
        params.put("lat", "" + mLat);
        params.put("lon", "" + mLon);
        params.put("name", name);
        // The radius is sent as typed. The stored record parses it with Float.parseFloat, so "500"
        // is stored as 500.0.
        params.put("radius", radius);
        params.put("property", property);
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        params.put("week", week);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        mNetApi.insertRails(mAccessToken, requestBody)
                .compose(mLifecycleProvider.bindToLifecycle())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<RailsResponse>() {
                    @Override
                    public void onNormal(RailsResponse response) {
                        // The new record takes its id from the server response, and the other
                        // fields come from the values just sent.
                        mRails = new Rails(response.getData().getId(),
                                name,
                                String.valueOf(mLon),
                                String.valueOf(mLat),
                                Float.parseFloat(radius),
                                address,
                                String.valueOf(status),
                                mStartTime,
                                mEndTime,
                                week,
                                mImei);
                        mRailsDao.insertOrReplace(mRails);
                        EventBus.getDefault().post(mRails);
                        callback.onSuccess();
                    }
                });
    }

    void saveOldRails(final String name, final String address, String radius, String property, SaveRailsCallback callback) {
        if (!checkInput(name, address, radius, callback)) {
            return;
        }
        // The map's value type is Object here, so Gson writes the id in its own type and not as a
        // string.
        Map<String, Object> params = new HashMap<>();
        params.put("id", mRails.getId());
        params.put("imei", mImei);
        params.put("address", address);
        params.put("lat", "" + mLat);
        params.put("lon", "" + mLon);
        params.put("name", name);
        params.put("radius", radius);
        params.put("property", property);
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        params.put("week", week);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        mNetApi.modifyRails(mAccessToken, requestBody)
                .compose(mLifecycleProvider.bindToLifecycle())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse response) {
                        // The existing record is updated in place, so any holder of the same
                        // object sees the change before the EventBus post.
                        mRails.setLat(String.valueOf(mLat));
                        mRails.setLon(String.valueOf(mLon));
                        mRails.setName(name);
                        mRails.setAddress(address);
                        mRails.setRadius(Float.valueOf(radius));
                        mRails.setStartTime(mStartTime);
                        mRails.setEndTime(mEndTime);
                        mRails.setWeek(week);
                        mRailsDao.insertOrReplace(mRails);
                        EventBus.getDefault().post(mRails);
                        callback.onSuccess();
                    }
                });
    }

    /**
     * 电子围栏 创建新围栏
     */
    void addRails2Polygon(final String name, final String address, List<LatlngBean> pointList,
                          String property, SaveRailsCallback callback) {

        if (!checkInput(name, address, pointList, callback)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("imei", mImei);
        params.put("address", address);
        // Gson writes the point list as a JSON array of LatlngBean objects under this key.
        params.put("coordinateDTOS", pointList);
        params.put("property", property);
        params.put("name", name);
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        params.put("week", week);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        mNetApi.addRails2Polygon(mAccessToken, requestBody)
                .compose(mLifecycleProvider.bindToLifecycle())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<RailsResponse>() {
                    @Override
                    public void onNormal(RailsResponse response) {
                        // The stored polygon record has radius 0, and its lat and lon are the
                        // current fields, not taken from the point list.
                        mRails = new Rails(response.getData().getId(),
                                name,
                                String.valueOf(mLon),
                                String.valueOf(mLat),
                                0.f,
                                address,
                                String.valueOf(status),
                                mStartTime,
                                mEndTime,
                                week,
                                mImei);
                        mRailsDao.insertOrReplace(mRails);
                        EventBus.getDefault().post(mRails);
                        callback.onSuccess();
                    }
                });
    }

    /**
     * 电子围栏 更新围栏
     */
    void updateRails2Polygon(final String name, final String address, List<LatlngBean> pointList,
                          String property, SaveRailsCallback callback) {

        if (!checkInput(name, address, pointList, callback)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The request uses the old record's id, and then mRails is replaced by a new object built
        // with the id in the response.
        params.put("id", mRails.getId());
        params.put("imei", mImei);
        params.put("address", address);
        params.put("coordinateDTOS", pointList);
        params.put("property", property);
        params.put("name", name);
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        params.put("week", week);
        Gson gson = new Gson();
        String jsonParams = gson.toJson(params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
        mNetApi.updateRails2Polygon(mAccessToken, requestBody)
                .compose(mLifecycleProvider.bindToLifecycle())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<RailsResponse>() {
                    @Override
                    public void onNormal(RailsResponse response) {
                        mRails = new Rails(response.getData().getId(),
                                name,
                                String.valueOf(mLon),
                                String.valueOf(mLat),
                                0.f,
                                address,
                                String.valueOf(status),
                                mStartTime,
                                mEndTime,
                                week,
                                mImei);
                        mRailsDao.insertOrReplace(mRails);
                        EventBus.getDefault().post(mRails);
                        callback.onSuccess();
                    }
                });
    }

    private boolean checkInput(String name, String address, String radius, SaveRailsCallback callback) {
        // The checks run in this order, and only the first failure is reported: user info, name,
        // radius, then address.
        if (mAccessToken == null || mOpenId == null) {
            callback.onError(R.string.module_location_user_info_error);
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            callback.onError(R.string.module_location_rails_name_empty);
            return false;
        }
        if (TextUtils.isEmpty(radius)) {
            callback.onError(R.string.module_location_rails_radius_empty);
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            callback.onError(R.string.module_location_rails_address_empty);
            return false;
        }
        return true;
    }

    private boolean checkInput(String name, String address, List<LatlngBean> pointList, SaveRailsCallback callback) {
        // The same checks without the radius; the point list is not looked at.
        if (mAccessToken == null || mOpenId == null) {
            callback.onError(R.string.module_location_user_info_error);
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            callback.onError(R.string.module_location_rails_name_empty);
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            callback.onError(R.string.module_location_rails_address_empty);
            return false;
        }
        return true;
    }

    String getRailsName() {
        // A null rail throws here, so these two getters are only usable once setRails has been
        // given a rail.
        Preconditions.checkNotNull(mRails);
        return mRails.getName();
    }

    String getRailsAddress() {
        Preconditions.checkNotNull(mRails);
        return mRails.getAddress();
    }

    String getRailsRadius() {
        // Returns "" when there is no rail, so the radius field starts empty. A stored 500f comes
        // back as "500.0".
        if (mRails == null) {
            return "";
        }
        return String.valueOf(mRails.getRadius());
    }

    public float getmLat() {
        return mLat;
    }

    public void setmLon(float mLon) {
        this.mLon = mLon;
    }

    public String getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    public String getmEndTime() {
        return mEndTime;
    }

    public void setmEndTime(String mEndTime) {
        this.mEndTime = mEndTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    LatLng getLatLng() {
        // Float coordinates widen to double; a rail not yet placed gives (0, 0).
        return new LatLng(mLat, mLon);
    }

    Rails getRails() {
        return mRails;
    }

    void setRails(Rails rails) {
        // A null rail is ignored, and all earlier state is kept.
        if (rails != null) {
            mRails = rails;
            mOldName = mRails.getName();
            // The coordinates are parsed only when both strings are non-empty; otherwise the
            // previous mLat and mLon stay as they were.
            if (mRails.getLat() != null && mRails.getLon() != null
                    && !TextUtils.isEmpty(mRails.getLat()) && !TextUtils.isEmpty(mRails.getLon())) {
                mLat = Float.parseFloat(rails.getLat());
                mLon = Float.parseFloat(rails.getLon());
            }
            mStartTime = mRails.getStartTime();
            mEndTime = mRails.getEndTime();
            week = mRails.getWeek();
            if (mRails.getBoundaryCoordinates() != null) {
                mLatlngBeans = new ArrayList<>();
                for (Rails.BoundaryCoordinate boundaryCoordinate : mRails.getBoundaryCoordinates()) {
                    mLatlngBeans.add(new LatlngBean(boundaryCoordinate.getLatitude(), boundaryCoordinate.getLongitude()));
                }
            }
        }
    }

    void setImei(String imei) {
        mImei = imei;
    }

    float getLat() {
        return mLat;
    }

    void setLat(float lat) {
        mLat = lat;
    }

    float getLon() {
        return mLon;
    }

    void setLon(float lon) {
        mLon = lon;
    }

    interface GetLastLocusCallback {
        void onSuccess(LatLng latLng);

        void onNullLocus();
    }

    interface SaveRailsCallback {
        void onSuccess();

        /**
         * Errors are passed as string resource ids, and the view resolves the text.
         */
        void onError(@StringRes int message);
    }
}
