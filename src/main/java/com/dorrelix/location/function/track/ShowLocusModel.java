/*
 * Loads a device's per-day point counts and per-day track points, keeps both in the local
 * database, and reports each outcome through the two nested callback interfaces. loadLocusList
 * fetches the daily counts, stores each one with mImei as its device id, and appends them to
 * mTotalAmountList; queryAmountByDate and getAmcountDates then read that list. setmImei and
 * setAmount must be called before loadLocus, because both its network step and its database step
 * read mImei and mAmount. loadLocus asks the server first and falls back to stored points, and
 * keeps the first list that arrives in currentLocusList. deleteHistorical and reportLoucs post to
 * the server and report only success or an error resource id.
 */
package com.dorrelix.location.function.track;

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

class ShowLocusModel {

    private LocationNetApi mNetApi;
    /**
     * Set through setmImei; sent with the count query, the point query and the address report, and
     * stored as the device id of each fetched count.
     */
    private String mImei;
    private String mAccessToken;
    // 用于获取轨迹的日期，精确到天
    private Amount mAmount;
    private int mVendor;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;
    private LocusDao mLocusDao;  // 数据库
    private AmountDao mAmountDao;  // 数据库
    private String mOpenId;
    /**
     * Counts from every successful loadLocusList, in arrival order; queryAmountByDate and
     * getAmcountDates scan it.
     */
    private List<Amount> mTotalAmountList;
    /**
     * Points of the day last loaded: refilled by the network step, replaced by the response list
     * when loadLocus succeeds, and emptied by deleteHistorical and clearLocus.
     */
    private List<Locus> currentLocusList;
    /**
     * The subscriber of the latest loadLocus, kept so that the next call can dispose of it if it
     * is still running.
     */
    private Disposable disposable;

    @Inject
    ShowLocusModel(LocationNetApi netApi, LocusDao locusDao, DataCache cache, LifecycleProvider<FragmentEvent> lifecycleProvider,AmountDao mAmountDao) {
        mNetApi = netApi;
        mLocusDao = locusDao;
        mLifecycleProvider = lifecycleProvider;
        mOpenId=cache.getUser().getOpenid();
        mTotalAmountList = new ArrayList<>();
        currentLocusList=new ArrayList<>();
        mAccessToken=cache.getUser().getAccessToken();
        mVendor= 20000;
        this.mAmountDao=mAmountDao;
    }

    public String getmImei() {
        return mImei;
    }

    void setmImei(String mImei) {
        this.mImei = mImei;
    }

    /**
     * Appends rather than replaces, so counts from earlier loads stay in the list.
     */
    private void updateData(List<Amount> amountList) {
        LogUtil.i("updateData", "amountList.size:" + amountList.size());

        mTotalAmountList.addAll(amountList);
    }

    /**
     * Emits one response holding the stored points for mAmount's device and day, but only when the
     * day looks complete. Otherwise it completes empty, so that loadLocus gets no value from it.
     */
    private Flowable<LocusResponse> loadLocusFromDAO() {

        return Flowable.just(new LocusResponse())
                .doOnNext(new Consumer<LocusResponse>() {
                    @Override
                    public void accept(LocusResponse locusResponse) throws Exception {

                        // 按照date从数据库中取出对应的数据
                        String startTime = mAmount.getDate() + " 00:00:00";
                        String endTime = mAmount.getDate() + " 23:59:59";
                        List<Locus> locusList = mLocusDao
                                .queryBuilder()
                                .where(LocusDao.Properties.Device_id.eq(mAmount.getDevice_id()),
                                        LocusDao.Properties.Stamp.ge(startTime),
                                        LocusDao.Properties.Stamp.lt(endTime)
                                ).list();

                        locusResponse.setLocations(locusList);
                        // Code 0 means the stored day is complete. Example: an Amount for a past
                        // day with amount 12 and 12 stored rows gets 0. With 11 rows, no rows, or
                        // today's date it gets -1.
                        locusResponse.setCode(mAmount.getDate().equals(DateUtils.getCurrentDate()) || locusList.isEmpty() || mAmount.getAmount() != locusList.size() ? -1 : 0);
                    }
                })
                .filter(new Predicate<LocusResponse>() {
                    @Override
                    public boolean test(LocusResponse locusResponse) throws Exception {
                        // Only code 0 passes; any other code leaves this source empty.
                        return locusResponse.getCode() == 0;
                    }
                });

    }

    /**
     * Posts the imei and mAmount's date as JSON. Each returned point is stamped with mAmount's
     * device id, copied into currentLocusList and stored. Any error becomes an empty stream, so
     * loadLocus can move on to the database source; known network and HTTP errors are also passed
     * to callback.onNetWorkError.
     */
    private Flowable<LocusResponse> loadLocusFromNet(final ShowLocusCallback callback) {
        String timeQuery = QueryUtils.getTimeQuery(DateUtils.getStampOfDayBegin(mAmount.getDate()),
                DateUtils.getStampApartDays(mAmount.getDate(), 1));

        HashMap<String, String> body = new HashMap<>();
        body.put("imei", mImei);
        body.put("startTime", mAmount.getDate());
        return mNetApi.queryLocus(mAccessToken, createBody(body))
                .doOnNext(new Consumer<LocusResponse>() {  // 获取到了LocusResponse再进行处理，doOnNext的返回值仍然是LocusResponse
                    @Override
                    public void accept(LocusResponse response) throws Exception {
                        // The list is cleared before the response is checked, so a null response
                        // leaves it empty. The device id is set on each point before it is stored.
                        currentLocusList.clear();
                        if (response != null) {
                            for (Locus locus : response.getLocations()) {
                                locus.setDevice_id(mAmount.getDevice_id());  //设备id
                                currentLocusList.add(locus);
                                // insertOrReplace replaces a row with the same primary key, so
                                // loading the same day again overwrites points instead of adding
                                // copies.
                                mLocusDao.insertOrReplace(locus);
                                Log.e("TAG", "SLM" + " mLocusDao.insertOrReplace");
                            }
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, Publisher<? extends LocusResponse>>() {
                    @Override
                    public Publisher<? extends LocusResponse> apply(Throwable throwable) throws Exception {

                        if (throwable instanceof UnknownHostException) {
                            callback.onNetWorkError(R.string.module_location_unknown_host);
                        } else if (throwable instanceof SocketTimeoutException) {
                            callback.onNetWorkError(R.string.module_location_socket_timeout);
                        } else if (throwable instanceof ConnectException) {
                            callback.onNetWorkError(R.string.module_location_connect_error);
                        } else if (throwable instanceof HttpException) {
                            callback.onNetWorkError(R.string.ser_error);
                        }
                        // Completing empty instead of failing lets concat in loadLocus subscribe
                        // to loadLocusFromDAO next.
                        return Flowable.empty();
                    }
                });
    }

    /**
     * Serializes any object with Gson into a UTF-8 JSON request body; the map built in
     * loadLocusFromNet becomes an object with the keys imei and startTime.
     */
    protected RequestBody createBody(Object object) {
        String paramsJson = new Gson().toJson(object);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                paramsJson);
    }

    /**
     * Fetches the daily counts for mImei, splits them into single Amounts to store, then gathers
     * them back into one response. On the main thread it appends them to mTotalAmountList and
     * calls onSuccess.
     */
    void loadLocusList(@Nullable String date,String startTime, final LoadLocusCallback callback) {

            mNetApi.queryAmounts(mAccessToken, mImei)
                    .compose(mLifecycleProvider.<AmountListResponse>bindToLifecycle())  // 页面销毁时，结束生命
                    .flatMap(new Function<AmountListResponse, Publisher<Amount>>() {
                        @Override
                        public Publisher<Amount> apply(AmountListResponse amountList) throws Exception {
                            return Flowable.fromIterable(amountList.getDaily());  // Flowable.fromIterable() => onNext(), onComplete()
                        }
                    })
                    .doOnNext(new Consumer<Amount>() {  // doOnNext 不会终止事件流，only do something
                        @Override
                        public void accept(Amount amount) throws Exception {
                            amount.setDevice_id(mImei);  //设备id
                            mAmountDao.insertOrReplace(amount);
                        }
                    })
                    .toList()  // 将事件的结果聚合成一个list
                    .map(new Function<List<Amount>, AmountListResponse>() {
                        @Override
                        public AmountListResponse apply(List<Amount> amountList) throws Exception {
                            // A new response with code 200 takes the place of the server's, so the
                            // server's code and message do not reach onNormal.
                            AmountListResponse response = new AmountListResponse();
                            response.setCode(200);
                            response.setDaily(amountList);
                            return response;
                        }
                    })
                    .toFlowable()  // 将Single转换为Flowable
                    .compose(RxHelper.<AmountListResponse>io_main())
                    .subscribe(new RxSubscriber<AmountListResponse>() {
                        @Override
                        public void onNormal(AmountListResponse amountListResponse) {
                            // An empty day list still counts as success; the caller then checks
                            // getAmcountDates to see whether the selected day has data.
                            if(amountListResponse.getDaily().size() == 0){
                                callback.onSuccess();
                            }else {
                                updateData(amountListResponse.getDaily());
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onAbnormal(AmountListResponse amountListResponse) {
                            super.onAbnormal(amountListResponse);
                            // After the base subscriber's own handling, an abnormal response is
                            // reported as no network.
                            callback.onNetWorkError(R.string.no_network);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Network and server errors are reported to the callback here; other
                            // failures go to the base subscriber's handling only.
                            if (t instanceof UnknownHostException) {
                                // Here an unknown host is shown as no network; the other requests
                                // use the unknown-host message.
                                callback.onNetWorkError(R.string.no_network);
                            } else if (t instanceof SocketTimeoutException) {
                                callback.onNetWorkError(R.string.module_location_socket_timeout);
                            } else if (t instanceof ConnectException) {
                                callback.onNetWorkError(R.string.module_location_connect_error);
                            } else if (t instanceof HttpException) {
                                callback.onNetWorkError(R.string.ser_error);
                            }else {
                                super.onError(t);
                            }

                        }
                    });

    }
    /**
     * Asks the server to delete history for imei starting at startTime. On success
     * currentLocusList is emptied before onSuccess is called.
     */
    public void deleteHistorical(
            String imei,
            String openId,
            String startTime,
            final LoadLocusCallback callback){

        mNetApi.deleteHistorical(mAccessToken,startTime,imei).compose(RxHelper.<BaseResponse>io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                     public void onNormal(BaseResponse baseLoginResponse) {
            LogUtil.i("deleteHistorical", "onNormal:" + baseLoginResponse.getMsg()); // 请求成功，错误处理在各自处完成

            currentLocusList.clear();
            callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
            LogUtil.i("deleteHistorical", "onError:" + e.getMessage());

            // Errors of any other type are logged and reach neither the callback nor the base
            // subscriber.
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
     * loadLocus reads mAmount at once, while it builds the request, so it must be non-null before
     * that call.
     */
    void setAmount(Amount amount) {
        mAmount = amount;
    }

    public Amount getmAmount() {
        return mAmount;
    }

    /**
     * Disposes of any running load, then subscribes to the network source and, only if that
     * completes without a value, to the database source. The first response delivered, on the main
     * thread, goes to the callback; if neither source emits, firstOrError raises an error that
     * goes to the base subscriber's onError.
     */
    void loadLocus(final ShowLocusCallback callback) {
        if (disposable != null && !disposable.isDisposed()){  // 取消上一次未完成的请求
            disposable.dispose();
        }

        Flowable.concat(  // concat 将源 Observable 与其它 Observable 按顺序结合起来
                this.loadLocusFromNet(callback),
                this.loadLocusFromDAO())  // concat(Flowable<LocusResponse> net, Flowable<LocusResponse> from Dao)
                .compose(mLifecycleProvider.<LocusResponse>bindToLifecycle())  // 与页面生命周期结合
                .compose(RxHelper.<LocusResponse>io_main())  // 线程切换器
                .firstOrError()  // 得到第一个发射的值，则触发onSuccess方法，而不是onNext，或者在没有任何值的情况下触发 onError
                .subscribe(new RxSingleSubscriber<LocusResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // onStart runs when subscribing, so the field holds this subscriber before
                        // any result arrives.
                        disposable = this;
                    }

                    @Override
                    public void onNormal(LocusResponse locusResponse) {  // 若 code == 0，触发这里
                        // The field now refers to the response's own list, so later clears empty
                        // that list.
                        currentLocusList=locusResponse.getLocations();
                        callback.onSuccess(locusResponse.getLocations());
                    }

                    @Override
                    public void onAbnormal(LocusResponse locusResponse) {
                        super.onAbnormal(locusResponse);
                        // The base handling runs first; then the caller only learns that the load
                        // failed.
                        callback.onFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends a prepared address report body together with the imei, access token and open id; only
     * success and the known network and HTTP errors reach the callback.
     */
    public void reportLoucs(
            String body,
            final LoadLocusCallback callback){

        mNetApi.reportLocusLocations(mImei,mAccessToken,mOpenId,body).compose(RxHelper.<BaseResponse>io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse baseLoginResponse) {
                        LogUtil.i("deleteHistorical", "onNormal:" + baseLoginResponse.getMsg()); // 请求成功，错误处理在各自处完成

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
     * Scans in insertion order and returns the first Amount whose date equals the given string
     * exactly; it returns null when nothing matches, including when the list is empty.
     */
    public Amount queryAmountByDate(String date){
        for (Amount amount: mTotalAmountList
             ) {
            if (amount.getDate().equals(date))return amount;

        }
        return null;
    }
    public void clearLocus(){
        if (currentLocusList!=null){
            currentLocusList.clear();
        }
    }

    /**
     * Returns the list itself, not a copy, so callers see later appends.
     */
    List<Amount> getTotalAmountList() {
        LogUtil.i("updateData", "mTotalAmountList.size:" + mTotalAmountList.size());
        return mTotalAmountList;
    }

    /**
     * Builds a new list of dates in the same order as mTotalAmountList, keeping any repeats.
     */
    List<String> getAmcountDates() {
        List<String> strings = new ArrayList<>();
        for (Amount amount : mTotalAmountList) {
            strings.add(amount.getDate());
        }

        return strings;
    }

    public List<Locus> getCurrentLocusList() {
        return currentLocusList;
    }





    /**
     * Result of calls that return no data; onNetWorkError receives a string resource id for the
     * message.
     */
    interface LoadLocusCallback {
        void onSuccess();

        void onNetWorkError(@StringRes int resId);
    }


    /**
     * Result of loadLocus: onSuccess with the day's points, onNetWorkError from the network step,
     * and onFailed for an abnormal response.
     */
    interface ShowLocusCallback {
        void onSuccess(List<Locus> locusResponse);

        void onNetWorkError(@StringRes int resId);

        void onFailed();
    }
}
