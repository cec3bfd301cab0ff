/*
 * Loads one device's per-day point counts and per-day track points, keeps both in local DAOs, and
 * wraps the delete and address-report calls. loadLocusList fetches the daily counts for mImei,
 * stores each one, and appends them to mTotalAmountList, which queryAmountByDate and
 * getAmcountDates read. loadLocus needs setAmount first: it asks the network for that day's points
 * and, if the network step yields nothing, falls back to the stored points when their count
 * matches. mImei must be set through setmImei before loadLocusList or reportLoucs, because both
 * send it.
 */
package com.dorrelix.location.function.track.tencent;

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
import io.reactivex.functions.Predicate;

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

class TencentShowLocusModel {
    /**
     * The day whose points loadLocus fetches; both loadLocusFromNet and loadLocusFromDAO
     * dereference it, so it must be non-null before loadLocus is called.
     */
    private Amount mAmount;
    private LocationNetApi mNetApi;
    private LocusDao mLocusDao;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;
    private String mOpenId;
    private String mAccessToken;
    /**
     * Grows by appending in updateData; nothing in this class clears it, so two successful
     * loadLocusList calls hold each day twice.
     */
    private List<Amount> mTotalAmountList;
    /**
     * Starts as an owned list but is replaced in loadLocus by the response's list, so later clears
     * act on whatever list was last assigned.
     */
    private List<Locus> currentLocusList;
    /**
     * The subscriber of the last loadLocus request, kept so that a newer request can cancel an
     * older one still in flight.
     */
    private Disposable disposable;
    private int mVendor;
    private AmountDao mAmountDao;
    private String mImei;
    public String getmImei() {
        return mImei;
    }

    void setmImei(String mImei) {
        this.mImei = mImei;
    }


    /**
     * Result channel for calls that only succeed or fail; onNetWorkError carries a string resource
     * id for the message.
     */
    interface LoadLocusCallback {
        void onSuccess();
        void onNetWorkError(@StringRes int msgId);
    }
    /**
     * The open id, access token and vendor are read from DataCache once, here, so later changes in
     * the cache are not seen by this instance.
     */
    @Inject
    TencentShowLocusModel(LocationNetApi netApi,
                          LocusDao locusDao,
                          DataCache dataCache,
                          LifecycleProvider<FragmentEvent> lifecycleProvider,
                          AmountDao amountDao){
        mNetApi = netApi;
        mLocusDao = locusDao;
        mLifecycleProvider = lifecycleProvider;
        mOpenId = dataCache.getUser().getOpenid();
        mTotalAmountList = new ArrayList<>();
        currentLocusList = new ArrayList<>();
        mAccessToken = dataCache.getUser().getAccessToken();
        mVendor = dataCache.getDevice().getVendor();
        mAmountDao = amountDao;
    }

    /**
     * Appends without checking for days already held.
     */
    private void updateData(List<Amount> amountList){
        LogUtil.i("updateData", "amountList.size:"+amountList.size());
        mTotalAmountList.addAll(amountList);

    }

    private Flowable<LocusResponse> loadLocusFromDAO(){
        // Starts from an empty response so that the query runs at subscription time, reading
        // mAmount as it is then.
        return Flowable.just(new LocusResponse())
                .doOnNext(new Consumer<LocusResponse>() {
                    @Override
                    public void accept(LocusResponse response) throws Exception {
                        String start = mAmount.getDate() + " 00:00:00";
                        String end = mAmount.getDate() + " 23:59:59";
                        // Selects this device's points whose stamp is at or after the day's start
                        // string and before the end string.
                        List<Locus> localLocuses = mLocusDao.queryBuilder().where(
                                LocusDao.Properties.Device_id.eq(mAmount.getDevice_id()),
                                LocusDao.Properties.Stamp.ge(start),
                                LocusDao.Properties.Stamp.lt(end)
                        ).list();
                        response.setLocations(localLocuses);
                        // Code 0 only for a past day whose stored point count equals mAmount's
                        // count. For example, a past day with amount 120 and 120 stored points
                        // gives 0; 118 stored, no stored points, or today's date all give -1.
                        int code = mAmount.getDate().equals(DateUtils.getCurrentDate()) ? -1 :
                                (localLocuses.isEmpty() ? -1 : (mAmount.getAmount()==localLocuses.size() ? 0 : -1));
                        response.setCode(code);
                    }
                })
                .filter(new Predicate<LocusResponse>() {
                    @Override
                    public boolean test(LocusResponse response) throws Exception {
                        return response.getCode() == 0;
                    }
                });
    }
    private Flowable<LocusResponse> loadLocusFromNet(ShowLocusCallback callback){
        QueryUtils.getTimeQuery(DateUtils.getStampOfDayBegin(mAmount.getDate()),
                DateUtils.getStampApartDays(mAmount.getDate(), 1));
        // The request body sends the day's device id as imei and its date as startTime, serialised
        // to JSON by createBody.
        Map<String, Object> map = new HashMap<>();
        map.put("imei",mAmount.getDevice_id());
        map.put("startTime",mAmount.getDate());
        return mNetApi
                .queryLocus(mAccessToken,createBody(map))
                .doOnNext(new Consumer<LocusResponse>() {
                    @Override
                    public void accept(LocusResponse response) throws Exception {
                        // The list is emptied before the new points are added, so it holds only
                        // this response's points.
                        currentLocusList.clear();
                        if(response == null){
                            return ;
                        }

                        for(Locus locus: response.getLocations()){
                            // Each point is tagged with the device id and upserted, which is what
                            // later lets loadLocusFromDAO find it for the same device and day.
                            locus.setDevice_id(mAmount.getDevice_id());
                            currentLocusList.add(locus);
                            mLocusDao.insertOrReplace(locus);
                            Log.e("TAG", "TSLM mLocusDao.insertOrReplace");
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, Publisher<? extends LocusResponse>>() {
                    @Override
                    public Publisher<? extends LocusResponse> apply(Throwable throwable) throws Exception {
                        if(throwable instanceof UnknownHostException){
                            callback.onNetWorkError(R.string.module_location_unknown_host);
                        }else if(throwable instanceof SocketTimeoutException){
                            callback.onNetWorkError(R.string.module_location_socket_timeout);
                        }else if(throwable instanceof ConnectException) {
                            callback.onNetWorkError(R.string.module_location_connect_error);
                        }else if(throwable instanceof HttpException) {
                            callback.onNetWorkError(R.string.ser_error);
                        }
                        return Flowable.empty();
                    }
                });
    }

    /**
     * Serialises any object with Gson and wraps it as a UTF-8 JSON request body.
     */
    protected RequestBody createBody(Object obj){
        String strEntity = new Gson().toJson(obj);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity);
    }

    /**
     * The imei and openid parameters are not read; the request uses mImei and the stored token.
     */
    void loadLocusList(@Nullable String imei, String openid,final LoadLocusCallback callback){
          mNetApi
                .queryAmounts(mAccessToken,mImei)
                .compose(mLifecycleProvider.<AmountListResponse>bindToLifecycle())
                .flatMap(new Function<AmountListResponse, Publisher<Amount>>() {
                    @Override
                    public Publisher<Amount> apply(AmountListResponse response) throws Exception {
                        // Flattens the daily list into single items so each can be tagged and
                        // stored one by one.
                        return Flowable.fromIterable(response.getDaily());
                    }
                })
                .doOnNext(new Consumer<Amount>() {
                    @Override
                    public void accept(Amount amount) throws Exception {
                        // Each day is tagged with mImei before the upsert, so stored days are
                        // keyed to the device that was queried.
                        amount.setDevice_id(mImei);
                        mAmountDao.insertOrReplace(amount);
                    }
                })
                .toList()
                .map(new Function<List<Amount>, AmountListResponse>() {
                    @Override
                    public AmountListResponse apply(List<Amount> amounts) throws Exception {
                        AmountListResponse amountListResponse=new AmountListResponse();
                        // A fresh response with code 200 is built around the collected days,
                        // because the original response object is no longer available after
                        // flatMap.
                        amountListResponse.setCode(200);
                        amountListResponse.setDaily(amounts);
                        return amountListResponse;
                    }
                })
                .toFlowable()
                .compose(RxHelper.<AmountListResponse>io_main())
                .subscribe(new RxSubscriber<AmountListResponse>() {

                    @Override
                    public void onNormal(AmountListResponse response) {
                        // An empty list reports success without touching mTotalAmountList.
                        if(response.getDaily().size()==0){
                            callback.onSuccess();
                        }else{
                            updateData(response.getDaily());
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onAbnormal(AmountListResponse response) {
                        super.onAbnormal(response);
                        callback.onNetWorkError(R.string.no_network);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and server errors are reported to the callback. Other errors go
                        // to the base handler and the callback is not called.
                        if(e instanceof UnknownHostException){
                            callback.onNetWorkError(R.string.no_network);
                            return ;
                        }else if(e instanceof SocketTimeoutException){
                            callback.onNetWorkError(R.string.module_location_socket_timeout);
                            return ;
                        }else if(e instanceof ConnectException) {
                            callback.onNetWorkError(R.string.module_location_connect_error);
                            return ;
                        }else if(e instanceof HttpException) {
                            callback.onNetWorkError(R.string.ser_error);
                            return ;
                        }
                        super.onError(e);
                    }

                });

    }

    /**
     * The openid parameter is not sent. On success the current points are cleared before the
     * callback runs; errors of any other type than the four listed reach neither the callback nor
     * the base handler.
     */
    public void deleteHistorical(String device_id,String openid,String locusId,final LoadLocusCallback callback){
        mNetApi.deleteHistorical(mAccessToken,locusId,device_id)
                .compose(RxHelper.<BaseResponse>io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse response) {
                        LogUtil.i("deleteHistorical","onNormal:"+response.getMsg());
                        currentLocusList.clear();
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i("deleteHistorical","onError:"+e.getMessage());
                        if(e instanceof UnknownHostException){
                            callback.onNetWorkError(R.string.module_location_unknown_host);
                        }else if(e instanceof SocketTimeoutException){
                            callback.onNetWorkError(R.string.module_location_socket_timeout);
                        }else if(e instanceof ConnectException) {
                            callback.onNetWorkError(R.string.module_location_connect_error);
                        }else if(e instanceof HttpException) {
                            callback.onNetWorkError(R.string.ser_error);
                        }
                    }

                });
    }

    void setAmount(Amount amount){
        mAmount = amount;
    }

    public Amount getmAmount() {
        return mAmount;
    }

    void loadLocus(final ShowLocusCallback callback){
        // Cancels an unfinished earlier request so only the latest day's result reaches a
        // callback.
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        // concat subscribes to the local store only after the network step completes without
        // emitting; firstOrError then keeps the first response. If neither step yields one, the
        // Single fails with an error that goes to onError.
        Flowable.concat(loadLocusFromNet(callback), loadLocusFromDAO())
                .compose(mLifecycleProvider.<LocusResponse>bindToLifecycle())
                .compose(RxHelper.<LocusResponse>io_main())
                .firstOrError()
                .subscribe(new RxSingleSubscriber<LocusResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The subscriber itself is stored as the handle that the next loadLocus
                        // call disposes.
                        disposable = this;
                    }

                    @Override
                    public void onNormal(LocusResponse response) {
                        // The model keeps the same list it hands to the callback.
                        currentLocusList = response.getLocations();
                        callback.onSuccess(response.getLocations());
                    }


                    @Override
                    public void onAbnormal(LocusResponse response) {
                        super.onAbnormal(response);
                        callback.onFailed();
                    }

                    // Errors here, including the case where neither source produced a response,
                    // reach only the base handler; the callback is not called.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });




    }

    /**
     * Sends the caller's report string along with mImei, the token and the open id. Errors map to
     * messages as in deleteHistorical; other error types are dropped.
     */
    public void reportLoucs(String loucsData,final LoadLocusCallback callback){

        mNetApi.reportLocusLocations(mImei,mAccessToken,mOpenId,loucsData)
                .compose(RxHelper.<BaseResponse>io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse response) {
                        LogUtil.i("deleteHistorical", "onNormal:" + response.getMsg());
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
     * Linear scan that returns the first day with an equal date string, or null when none matches.
     */
    public Amount queryAmountByDate(String date){
        for(Amount amount:mTotalAmountList){
            if(amount.getDate().equals(date)){
                return amount;
            }
        }
        return null;
    }

    public void clearLocus(){
        // The null check covers currentLocusList having been replaced by a response's list.
        if(currentLocusList !=null){
            currentLocusList.clear();
        }
    }
    List<Amount> getTotalAmountList(){
        LogUtil.i("updateData", "mTotalAmountList.size:"+mTotalAmountList.size());
        // Returns the live list, not a copy, so callers see later appends.
        return mTotalAmountList;
    }

    List<String> getAmcountDates(){
        // Builds a new list of dates in the order of mTotalAmountList, repeats included.
        List<String> list = new ArrayList<>();
        for(Amount amount: mTotalAmountList){
            list.add(amount.getDate());
        }
        return list;
    }

    public List<Locus> getCurrentLocusList() {
        return currentLocusList;
    }

    /**
     * onNetWorkError comes from the network step before any fallback, and onFailed from an
     * abnormal response.
     */
    interface ShowLocusCallback {
        void onSuccess(List<Locus> locuss);
        void onNetWorkError(@StringRes int msgId);
        void onFailed();
    }
}
