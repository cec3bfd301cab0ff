/*
 * Performs the network and database work for the location screen and reports results through its
 * nested callback interfaces. Requests go through LocationNetApi with the device IMEI from
 * DataCache. Most requests are bound to the fragment lifecycle, get a 10-second timeout, are
 * retried twice and are delivered on the main thread. loadRailsList also replaces the locally
 * stored geofence rows in RailsDao with the server's list.
 */
package com.dorrelix.location.function.location;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.GoogleGeocodeResponse;
import com.dorrelix.location.retrofit.response.LocusResponse;
import com.dorrelix.location.retrofit.response.RailsListResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.QueryUtils;
import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.bean.LastLocationResponse2;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

public class LocationModel {

    private RailsDao mRailsDao;
    private LocationNetApi mNetApi;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;
    private DataCache mDataCache;
    /**
     * Copied from the cached user once, in the constructor, and never refreshed afterwards.
     * getLocus and getDeviceLocation send mToken, while loadRailsList reads the token again from
     * DataCache.
     */
    private String mOpenId;
    private String mToken;

    @Inject
    LocationModel(LocationNetApi netApi,
                  LifecycleProvider<FragmentEvent> lifecycleProvider,
                  RailsDao railsDao,
                  DataCache dataCache) {
        mNetApi = netApi;
        mLifecycleProvider = lifecycleProvider;
        mRailsDao = railsDao;
        mDataCache = dataCache;
        // With no logged-in user the constructor returns early, leaving mOpenId and mToken null,
        // and any later request built from mToken passes null.
        if (mDataCache.getUser() == null) {
            return;
        }
        mOpenId = mDataCache.getUser().getOpenid();
        mToken = mDataCache.getUser().getAccessToken();
    }

    public String getImei() {
        // Read from DataCache on every call, so a device change stored there shows up on the next
        // request.
        return mDataCache.getDevice().getImei();
    }

    /**
     * The request body carries only imei and startTime, today's date string. Because timeout sits
     * before retry(2), each of up to three attempts gets its own 10-second limit. Only successful
     * responses reach the callback.
     */
    void getLocus(final GetLocusCallback callback) {
        String currentDate = DateUtils.getCurrentDate();
        long currentStamp = DateUtils.getStampOfDayBegin(currentDate);
        long nextStamp = DateUtils.getStampApartDays(currentDate, 1);
        QueryUtils.getTimeQuery(currentStamp, nextStamp);
        Map<String, Object> params = new HashMap<>();
        params.put("imei", getImei());
        params.put("startTime", currentDate);
        mNetApi.queryLocus(mToken,  createBody(params))
                .compose(mLifecycleProvider.bindToLifecycle())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .compose(RxHelper.<LocusResponse>io_main())
                .subscribe(new RxSubscriber<LocusResponse>() {
                    @Override
                    public void onNormal(LocusResponse response) {
                        callback.onSuccess(response.getLocations());
                    }
                });
    }


    /**
     * Any object is serialised by Gson. For example, the getLocus map becomes
     * {"imei":…,"startTime":…}, sent as a UTF-8 JSON request body.
     */
    protected RequestBody createBody(Object params) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
    }

    /**
     * Every outcome ends with the callback being told. A code of 200 with data gives onSuccess
     * with the online status. Any other normal response gives onfail(). An abnormal response gives
     * onfail(message) followed by onfail(). An error, including a timeout after the retries, gives
     * onfail(timeout string resource) followed by onfail().
     */
    void getDeviceLocation(final GetCurrentLocusCallback callback) {
        mNetApi.queryCurrentLocus(mToken, mDataCache.getDevice().getImei())
                .subscribeOn(Schedulers.io())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycleProvider.bindToLifecycle())
                .subscribe(new RxSubscriber<LastLocationResponse2>() {
                    @Override
                    public void onNormal(LastLocationResponse2 response) {
                        if (response.getCode()==200 && response.data != null) {
                                callback.onSuccess(response.data.onlineStatus);
                        } else {
                            callback.onfail();
                        }
                    }

                    @Override
                    public void onAbnormal(LastLocationResponse2 response) {
                        // For code 5001 the base abnormal handling is skipped, and only the
                        // callback reports the message.
                        if(response.getCode()!= 5001){
                            super.onAbnormal(response);
                        }

                        // The message is reported first and the no-argument onfail comes second,
                        // so a view can show the text before it ends its loading state.
                        callback.onfail(response.getMsg());
                        callback.onfail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onfail(R.string.module_location_location_timeout);
                        callback.onfail();
                    }
                });
    }

    /**
     * Each response first clears the whole rails table, for all devices. Each geofence is then
     * written with the current IMEI and code 200. An empty list therefore leaves the table empty.
     */
    void loadRailsList() {
        mNetApi.queryRails(mDataCache.getUser().getAccessToken(), mDataCache.getDevice().getImei())
                .compose(mLifecycleProvider.<RailsListResponse>bindToLifecycle())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .doOnNext(new Consumer<RailsListResponse>() {
                    @Override
                    public void accept(RailsListResponse response) throws Exception {
                        mRailsDao.deleteAll();
                    }
                })
                .flatMap(new Function<RailsListResponse, Publisher<Rails>>() {
                    @Override
                    public Publisher<Rails> apply(RailsListResponse response) throws Exception {
                        return Flowable.fromIterable(response.getRails());
                    }
                })
                .doOnNext(new Consumer<Rails>() {
                    @Override
                    public void accept(Rails rails) throws Exception {
                        rails.setDevice_id(mDataCache.getDevice().getImei());
                        rails.setCode(200);
                        mRailsDao.insertOrReplace(rails);
                    }
                })
                .compose(RxHelper.<Rails>io_main())
                .subscribe(new RxSubscriber<Rails>() {
                    @Override
                    public void onNormal(Rails rails) {

                    }
                });
    }

    /**
     * This request has no lifecycle binding, timeout or retry. An abnormal response gets the base
     * handling and then onFail. Errors go only to RxSubscriber's default onError, and the callback
     * is not told about them.
     */
    void getGoogleGeocode(String latlng, String key, final GoogleGeocodeCallback callback) {
        mNetApi.geocode(latlng, key)
                .compose(RxHelper.<GoogleGeocodeResponse>io_main())
                .subscribe(new RxSubscriber<GoogleGeocodeResponse>() {
                    @Override
                    public void onNormal(GoogleGeocodeResponse response) {
                       callback.onSuccess(response);
                    }

                    @Override
                    public void onAbnormal(GoogleGeocodeResponse response) {
                        super.onAbnormal(response);
                       callback.onFail();
                    }
                });
    }


    interface GetLocusCallback {
        void onSuccess(List<Locus> locusList);
    }

    public interface GoogleGeocodeCallback {
        void onSuccess(GoogleGeocodeResponse response);

        void onFail();
    }

    /**
     * On failure, a message overload is followed by the no-argument onfail, so an implementation
     * can show text in the first call and finish loading in the second.
     */
    interface GetCurrentLocusCallback {
        void onSuccess(String onlineStatus);
        void onfail(String message);

        void onfail(int messageRes);
        void onfail();
    }
}
