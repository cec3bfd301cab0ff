/*
 * Fetches a device's per-day point counts and the track points for one chosen day, saves both to
 * local DAO tables and keeps them in memory, and reports outcomes through two callback interfaces.
 * loadLocusList runs first and fills mTotalAmountList. The caller then picks a day's Amount with
 * queryAmountByDate and passes it to setAmount. loadLocus reads that mAmount, trying the network
 * first and using the database only when the network stream emits nothing. currentLocusList holds
 * the last track loaded, and several methods here empty it.
 */
package com.dorrelix.location.function.track.google;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.dao.gen.AmountDao;
import com.dorrelix.location.dao.gen.LocusDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.AmountListResponse;
import com.dorrelix.location.retrofit.response.LocusResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSingleSubscriber;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.QueryUtils;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

class GoogleShowLocusModel {

    private LocationNetApi mNetApi;
    private LocusDao mLocusDao;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;
    /**
     * Set through setmImei. loadLocusList queries counts for this device and tags each saved
     * Amount with it, and reportLoucs sends it with the addresses.
     */
    private String mImei;
    private String mOpenId;

    /**
     * Last track loaded. loadLocus replaces the reference with the response's list, while
     * loadLocusFromNet, deleteHistorical and clearLocus empty the current list in place.
     */
    private List<Locus> currentLocusList;

    /**
     * Daily counts gathered across loadLocusList calls. updateData only appends and nothing
     * removes entries, so repeated loads add entries again, and queryAmountByDate returns the
     * earliest entry for a date.
     */
    private List<Amount> mTotalAmountList;
    /**
     * Day being shown. loadLocus needs it non-null because both loaders read its date and device
     * id.
     */
    private Amount mAmount;
    private String mAccessToken;
    private int mVendor;
    /**
     * Subscription of the running loadLocus, kept so that the next call can cancel it.
     */
    private Disposable disposable;
    private AmountDao mAmountDao;

    /**
     * Openid, access token and vendor are copied out of DataCache once, so later changes in the
     * cache do not reach this instance.
     */
    @Inject
    GoogleShowLocusModel(LocationNetApi netApi,
                         LocusDao locusDao, DataCache dataCache,
                         LifecycleProvider<FragmentEvent> lifecycleProvider,
                         AmountDao amountDao) {
        this.mNetApi = netApi;
        this.mLocusDao = locusDao;
        this.mLifecycleProvider = lifecycleProvider;
        this.mOpenId = dataCache.getUser().getOpenid();
        mTotalAmountList = new ArrayList<>();
        currentLocusList = new ArrayList<>();
        mAccessToken = dataCache.getUser().getAccessToken();
        mVendor = dataCache.getDevice().getVendor();
        mAmountDao = amountDao;
    }

    public String getmImei() {
        return mImei;
    }

    void setmImei(String mImei) {
        this.mImei = mImei;
    }

    private void updateData(List<Amount> amountList) {

        LogUtil.i("updateData", "amountList.size:" + amountList.size());

        mTotalAmountList.addAll(amountList);
    }

    //从数据库获取轨迹
    private Flowable<LocusResponse> loadLocusFromDAO() {

        // Wraps one empty response and fills it in doOnNext, so the database query runs when the
        // stream is subscribed, not when this method is called.
        return Flowable.just(new LocusResponse())
                .doOnNext(response -> {

                    // Day window for date D runs from "D 00:00:00" up to "D 23:59:59". The upper
                    // bound below is exclusive, so a point stamped exactly at 23:59:59 is not
                    // returned.
                    String startTime = mAmount.getDate() + " 00:00:00";
                    String endTime = mAmount.getDate() + " 23:59:59";

                    List<Locus> locusList = mLocusDao.queryBuilder()
                            .where(
                                    LocusDao.Properties.Device_id.eq(mAmount.getDevice_id()),
                                    LocusDao.Properties.Stamp.ge(startTime),
                                    LocusDao.Properties.Stamp.lt(endTime))
                            .list();

                    response.setLocations(locusList);

                    // 以下情况不使用数据库数据：1.当前日期 2.轨迹为空 3.轨迹里的数量与amount的不匹配
                    boolean isExpired = mAmount.getDate().equals(DateUtils.getCurrentDate())
                            || locusList.isEmpty()
                            || mAmount.getAmount() != locusList.size();
                    // Code -1 makes the filter below drop the response, so this source then emits
                    // nothing. For example, a past day with amount 12 and 12 stored points passes,
                    // while 12 against 11 stored points does not.
                    response.setCode(isExpired ? -1 : 0);

                })
                .filter(response -> response.getCode() == 0);
    }

    //从网络获取轨迹
    private Flowable<LocusResponse> loadLocusFromNet(ShowLocusCallback callback) {

        QueryUtils.getTimeQuery(DateUtils.getStampOfDayBegin(mAmount.getDate()), DateUtils.getStampApartDays(mAmount.getDate(), 1));
        // The request body is the JSON object {imei, startTime}, with startTime set to the day's
        // date string, not a timestamp.
        Map<String, String> params = new HashMap<>();
        params.put("imei", mAmount.getDevice_id());
        params.put("startTime", mAmount.getDate());

        // Points are tagged with the device id so they can match the Device_id query used in
        // loadLocusFromDAO, and are written to the DAO.
        return mNetApi.queryLocus(mAccessToken, createBody(params))
                .doOnNext(response -> {
                    // Cleared before filling so the list holds only this response's points.
                    // insertOrReplace overwrites rows with the same key, so reloading a day does
                    // not duplicate them.
                    currentLocusList.clear();
                    if (response != null) {
                        for (Locus locus : response.getLocations()) {
                            locus.setDevice_id(mAmount.getDevice_id());
                            currentLocusList.add(locus);
                            mLocusDao.insertOrReplace(locus);
                            Log.e("TAG", "GSLM mLocusDao.insertOrReplace");
                        }
                    }

                })
                .onErrorResumeNext(e -> {
                    if (e instanceof UnknownHostException) {
                        callback.onNetWorkError(R.string.module_location_unknown_host);
                    } else if (e instanceof SocketTimeoutException) {
                        callback.onNetWorkError(R.string.module_location_socket_timeout);
                    } else if (e instanceof ConnectException) {
                        callback.onNetWorkError(R.string.module_location_connect_error);
                    } else if (e instanceof HttpException) {
                        callback.onNetWorkError(R.string.ser_error);
                    }

                    return Flowable.empty();
                });
    }

    /**
     * Serializes any object with Gson into a UTF-8 JSON request body. Here it is used for the
     * track query map.
     */
    protected RequestBody createBody(Object obj) {
        Gson gson = new Gson();
        String strContent = gson.toJson(obj);

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                strContent);
    }

    void loadLocusList(@Nullable String startTime, String endTime, LoadLocusCallback callback) {


        // Bound to the fragment lifecycle, so leaving the fragment ends the request without any
        // callback.
        mNetApi.queryAmounts(mAccessToken, mImei)
                .compose(mLifecycleProvider.bindToLifecycle())
                .flatMap(new Function<AmountListResponse, Publisher<Amount>>() {
                    @Override
                    public Publisher<Amount> apply(AmountListResponse response) throws Exception {
                        // Splits the response into single Amount items so each can be tagged and
                        // saved. An empty daily list gives an empty stream, which toList turns
                        // into an empty list.
                        return Flowable.fromIterable(response.getDaily());
                    }
                })
                .doOnNext(new Consumer<Amount>() {
                    @Override
                    public void accept(Amount amount) throws Exception {
                        amount.setDevice_id(mImei);
                        mAmountDao.insertOrReplace(amount);
                    }
                })
                .toList().map(new Function<List<Amount>, AmountListResponse>() {
                    @Override
                    public AmountListResponse apply(List<Amount> amounts) throws Exception {
                        AmountListResponse response = new AmountListResponse();
                        response.setCode(200);
                        response.setDaily(amounts);
                        return response;
                    }
                })
                .toFlowable()
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<AmountListResponse>() {
                    @Override
                    public void onNormal(AmountListResponse o) {

                        // Empty and non-empty results both call onSuccess. Only a non-empty list
                        // is appended to the totals.
                        if (o.getDaily().size() == 0) {

                            callback.onSuccess();

                        } else {
                            updateData(o.getDaily());
                            callback.onSuccess();
                        }

                    }

                    @Override
                    public void onAbnormal(AmountListResponse baseResponse) {
                        super.onAbnormal(baseResponse);

                        // An abnormal response is reported to the callback as no network.
                        callback.onNetWorkError(R.string.no_network);

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Network and server errors reach the callback; other errors go to the
                        // base subscriber and the callback is never called for them.
                        if (e instanceof UnknownHostException) {
                            callback.onNetWorkError(R.string.no_network);

                        } else if (e instanceof SocketTimeoutException) {
                            callback.onNetWorkError(R.string.module_location_socket_timeout);
                        } else if (e instanceof ConnectException) {
                            callback.onNetWorkError(R.string.module_location_connect_error);
                        } else if (e instanceof HttpException) {
                            callback.onNetWorkError(R.string.ser_error);
                        } else {
                            super.onError(e);
                        }

                    }
                });
    }

    /**
     * Asks the server to delete the given day's track. On success it empties currentLocusList in
     * place before calling onSuccess. Errors of other types than the four checked reach no
     * callback.
     */
    public void deleteHistorical(String imei, String openid, String day, LoadLocusCallback callback) {
        mNetApi.deleteHistorical(mAccessToken, day, imei)
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse o) {
                        LogUtil.i("deleteHistorical", "onNormal:" + o.getMsg());
                        currentLocusList.clear();
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i("deleteHistorical", "onError:" + e.getMessage());
                        if (e instanceof UnknownHostException) {
                            callback.onNetWorkError(R.string.module_location_unknown_host);
                        } else if (e instanceof SocketTimeoutException) {
                            callback.onNetWorkError(R.string.module_location_socket_timeout);
                        } else if (e instanceof ConnectException) {
                            callback.onNetWorkError(R.string.module_location_connect_error);
                        } else if (e instanceof HttpException) {
                            callback.onNetWorkError(R.string.ser_error);
                        }

                    }
                });
    }

    /**
     * queryAmountByDate can return null, and passing that here leaves loadLocus without a day.
     */
    void setAmount(Amount amount) {
        this.mAmount = amount;
    }

    public Amount getmAmount() {
        return mAmount;
    }


    /**
     * Cancels any earlier load, then subscribes to network-then-database. firstOrError takes the
     * first response that arrives: the network one when the query succeeds, otherwise a usable
     * cached day. When both are empty the Single errors, and the error reaches no callback method.
     */
    void loadLocus(ShowLocusCallback callback) {

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        Flowable.concat(loadLocusFromNet(callback), loadLocusFromDAO())
                .compose(mLifecycleProvider.bindToLifecycle())
                .compose(RxHelper.io_main())
                .firstOrError()
                .subscribe(new RxSingleSubscriber<LocusResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Stores this subscriber as the disposable so that the next loadLocus can
                        // dispose it.
                        GoogleShowLocusModel.this.disposable = this;
                    }

                    @Override
                    public void onNormal(LocusResponse response) {
                        // Replaces the reference, so anyone still holding the earlier list from
                        // getCurrentLocusList keeps the previous data.
                        currentLocusList = response.getLocations();
                        callback.onSuccess(response.getLocations());
                    }

                    @Override
                    public void onAbnormal(LocusResponse baseResponse) {
                        super.onAbnormal(baseResponse);
                        callback.onFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Sends jsonAddress for mImei together with the access token and openid. Success calls
     * onSuccess; only the four checked error types call onNetWorkError.
     */
    public void reportLoucs(String jsonAddress, LoadLocusCallback callback) {
        mNetApi.reportLocusLocations(mImei, mAccessToken, mOpenId, jsonAddress)
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse o) {
                        LogUtil.i("deleteHistorical", "onNormal:" + o.getMsg());

                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i("deleteHistorical", "onError:" + e.getMessage());
                        if (e instanceof UnknownHostException) {
                            callback.onNetWorkError(R.string.module_location_unknown_host);
                        } else if (e instanceof SocketTimeoutException) {
                            callback.onNetWorkError(R.string.module_location_socket_timeout);
                        } else if (e instanceof ConnectException) {
                            callback.onNetWorkError(R.string.module_location_connect_error);
                        } else if (e instanceof HttpException) {
                            callback.onNetWorkError(R.string.ser_error);
                        }
                    }
                });
    }

    /**
     * Linear search that returns the first Amount whose date string equals date, or null when none
     * matches.
     */
    public Amount queryAmountByDate(String date) {
        for (Amount ac : mTotalAmountList) {
            if (ac.getDate().equals(date)) {
                return ac;
            }
        }
        return null;
    }

    /**
     * Clears in place, so every holder of this list reference also sees it empty.
     */
    public void clearLocus() {
        if (currentLocusList != null) {
            currentLocusList.clear();
        }
    }


    List<Amount> getTotalAmountList() {
        LogUtil.i("updateData", "mTotalAmountList.size:" + mTotalAmountList.size());
        return mTotalAmountList;
    }

    /**
     * One date per stored Amount, in list order. The presenter checks the selected date against
     * this list.
     */
    List<String> getAmcountDates() {
        List<String> datelist = new ArrayList<>();
        for (Amount amount : mTotalAmountList) {
            datelist.add(amount.getDate());
        }
        return datelist;
    }

    public List<Locus> getCurrentLocusList() {
        return currentLocusList;
    }

    /**
     * In one loadLocus call, onNetWorkError can be followed by onSuccess with database data,
     * because the network error is reported first and the cache is tried next.
     */
    interface ShowLocusCallback {

        void onNetWorkError(@StringRes int errId);

        void onSuccess(List<Locus> locusList);

        void onFailed();
    }

    /**
     * Shared by count loading, deletion and reporting. Each one ends in onSuccess, or in
     * onNetWorkError for the handled failure types.
     */
    interface LoadLocusCallback {
        void onNetWorkError(@StringRes int errId);

        void onSuccess();
    }


}
