/*
 * Loads the track points for one device on one day, preferring the local database and falling back
 * to the server. loadLocus concatenates a cache source and a network source and takes the first
 * response either one emits. The cache emits only when its stored points look complete. Otherwise
 * the network runs, writes its points into the database for later loads and reports connection
 * failures through the callback. Both sources read the Amount held in mAmount, so setAmount must
 * be called before loadLocus.
 */
package com.dorrelix.location.function.locus;

import android.util.Log;

import androidx.annotation.StringRes;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.dao.gen.LocusDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.LocusResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSingleSubscriber;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.QueryUtils;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

class LocusModel {

    private LocusDao mLocusDao;
    private LocationNetApi mNetApi;
    private int mVendor;
    /**
     * Date, device id and expected point count for the day being shown; null until setAmount, and
     * loadLocus dereferences it as soon as it builds the stream.
     */
    private Amount mAmount;
    private String mOpenId, mAccessToken;

    private  LifecycleProvider<FragmentEvent> mLifecycleProvider;
    @Inject
    LocusModel(LocationNetApi netApi, LocusDao locusDao,
               DataCache dataCache, LifecycleProvider<FragmentEvent> lifecycleProvider) {

        mNetApi = netApi;
        mLocusDao = locusDao;
        mLifecycleProvider = lifecycleProvider;
        // Token, open id and vendor are copied from DataCache once here; a later change in the
        // cache is not seen by this instance.
        mOpenId = dataCache.getUser().getOpenid();
        mAccessToken = dataCache.getUser().getAccessToken();
        mVendor = dataCache.getDevice().getVendor();
    }

    void loadLocus(LoadLocusCallback callback) {

        // concat subscribes to the network source only after the cache source completes, and
        // firstOrError cancels after the first item, so a usable cache hit means no request is
        // sent. If neither source emits, firstOrError ends in a NoSuchElementException and
        // onSuccess is not called. bindToLifecycle ends the stream on the matching fragment
        // lifecycle event.
        Flowable.concat(loadLocusFromDAO(), loadLocusFromNet(callback))
                .compose(mLifecycleProvider.<LocusResponse>bindToLifecycle())
                .compose(RxHelper.<LocusResponse>io_main()).firstOrError()
                .subscribe(new RxSingleSubscriber<LocusResponse>() {
                    @Override
                    public void onNormal(LocusResponse response) {

                        callback.onSuccess(response.getLocations());
                    }
                });
    }

    /**
     * onSuccess receives points from whichever source won; onNetWorkError receives a string
     * resource id and is not followed by onSuccess for that load.
     */
    interface LoadLocusCallback {
        void onSuccess(List<Locus> locusList);
        void onNetWorkError(@StringRes int msgId);
    }

    private Flowable<LocusResponse> loadLocusFromNet(final LoadLocusCallback callback) {

        QueryUtils.getTimeQuery(DateUtils.getStampOfDayBegin(mAmount.getDate()),DateUtils.getStampApartDays(mAmount.getDate(),1));

        // The request body is a JSON object with the device id under imei and the raw date string
        // under startTime.
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("imei", mAmount.getDevice_id());
        map.put("startTime", mAmount.getDate());

        // timeout applies to each attempt, and retry(2) resubscribes up to twice, so a failing
        // request is tried three times before it reaches onErrorResumeNext.
        return mNetApi.queryLocus(mAccessToken, createBody(map))
                .timeout(10, TimeUnit.SECONDS).retry(2)
                .compose(RxHelper.<LocusResponse>io_main())
                .doOnNext(new Consumer<LocusResponse>() {
                    @Override
                    public void accept(LocusResponse locusResponse) throws Exception {

                        if (locusResponse != null) {
                            List<Locus> locusList = locusResponse.getLocations();
                            // Each point is stamped with the device id before it is stored, since
                            // the cache query filters on that column; insertOrReplace overwrites a
                            // row with the same key instead of failing.
                            for (Locus l : locusList) {
                                l.setDevice_id(mAmount.getDevice_id());
                                mLocusDao.insertOrReplace(l);
                                Log.e("TAG","LM mLocusDao.insertOrReplace");
                            }
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, Publisher<? extends LocusResponse>>() {
                    @Override
                    public Publisher<? extends LocusResponse> apply(Throwable throwable) throws Exception {

                        // Errors are mapped to a message id by type, and any other type reports
                        // nothing. Either way the source completes empty, so no response reaches
                        // onSuccess.
                        if (throwable instanceof UnknownHostException) {
                            callback.onNetWorkError(R.string.module_location_unknown_host);
                        } else if (throwable instanceof SocketTimeoutException) {
                            callback.onNetWorkError(R.string.module_location_socket_timeout);
                        } else if (throwable instanceof ConnectException) {
                            callback.onNetWorkError(R.string.module_location_connect_error);
                        } else if (throwable instanceof HttpException) {
                            callback.onNetWorkError(R.string.ser_error);
                        }
                        return Flowable.empty();
                    }
                });
    }


    protected RequestBody createBody(Object object) {

        // Gson serialises the map into one JSON object whose keys are the map keys; the key order
        // follows the HashMap, not the order of the put calls.
        String json = new Gson().toJson(object);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        return requestBody;
    }


    private Flowable<LocusResponse> loadLocusFromDAO() {
        // The empty LocusResponse is only a carrier: doOnNext fills it from the database and sets
        // its code, and filter lets it through only when the code is 0.
        return Flowable.just(new LocusResponse())
                .doOnNext(new Consumer<LocusResponse>() {
                    @Override
                    public void accept(LocusResponse response) throws Exception {

                        // The range relies on stamps being stored as text in this same
                        // date-then-time form, so that string order matches time order.
                        String sStart = mAmount.getDate() + " 00:00:00",
                                sEnd = mAmount.getDate() + " 23:59:59";

                        List<Locus> locusList = mLocusDao.queryBuilder()
                                .where(LocusDao.Properties.Device_id.eq(mAmount.getDevice_id()),
                                        LocusDao.Properties.Stamp.ge(sStart),
                                        LocusDao.Properties.Stamp.lt(sEnd))
                                .list();

                        response.setLocations(locusList);
                        // cached points are only used for a past day whose stored count matches the expected amount
                        if (mAmount.getDate().equals(DateUtils.getCurrentDate())
                                || locusList.isEmpty()
                                || mAmount.getAmount() != locusList.size()){

                            response.setCode(-1);
                        }else{

                            response.setCode(0);
                        }
                    }
                }).filter(new Predicate<LocusResponse>() {
                    @Override
                    public boolean test(LocusResponse response) throws Exception {
                        return response.getCode() == 0;
                    }
                });
    }

    /**
     * Must be called before loadLocus, because the network source reads the amount when the stream
     * is built, not on subscription.
     */
    void setAmount(Amount amount){

        mAmount = amount;
    }

    public Amount getmAmount() {
        return mAmount;
    }

}
