/*
 * Fetches the device's daily track records from the server, stores each record in the local
 * database, and keeps a running list that it pushes to the list fragment. It also sends delete
 * requests. Refresh and load more share one request chain: isAddToHead decides whether the result
 * replaces the running list or is added to its end. After each update, mLatestId and mLastId
 * record the ids at the two ends of the list. setImei must run before any request, because mImei
 * is only set there and is used in every request and every stored row.
 */
package com.dorrelix.location.function.locuslist;

import androidx.annotation.Nullable;

import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.dao.gen.AmountDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.AmountListResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Preconditions;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

class LocusListModel {

    /**
     * Results for the model's caller. Each request in the shown code ends in at most one of these
     * calls.
     */
    interface LoadLocusListCallback {
        void onFinish();

        void onNoMore();

        void onNoNet();
    }

    private String mImei;
    private String mAccessToken;
    private String mOpenId;
    private String mLatestId;
    private String mLastId;

    private List<Amount> mTotalAmountList;
    private int mVendor;

    /**
     * This is the shared instance from newInstance, so setDataList reaches whichever fragment
     * newInstance holds at that moment.
     */
    private LocusListFragment mLocusListView = LocusListFragment.newInstance();

    private LocationNetApi mNetApi;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;
    private AmountDao mAmountDao;

    @Inject
    LocusListModel(LocationNetApi netApi, AmountDao amountDao, DataCache dataCache, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        mNetApi = netApi;
        mAmountDao = amountDao;
        mLifecycleProvider = lifecycleProvider;

        mTotalAmountList = new ArrayList<>();

        mOpenId = dataCache.getUser().getOpenid();
        mAccessToken = dataCache.getUser().getAccessToken();
        mVendor = dataCache.getDevice().getVendor();
    }

    void refreshLocusList(LoadLocusListCallback callback) {
        // The server answers the whole list whatever the id and order arguments: a refresh replaces
        // the list, and load more adds only the days it does not hold yet.
        loadLocusList(mLatestId, "gt", callback, true);
    }

    void loadMoreLocusList(LoadLocusListCallback callback) {
        loadLocusList(mLastId, "lt", callback, false);
    }

    void deleteLocusList(List<String> msgId, LoadLocusListCallback callback) {
        // Sends the ids as one JSON array string, so ids "12" and "15" become ["12","15"].
        String ids = new Gson().toJson(msgId);
        List<Amount> amounts = mAmountDao.loadAll();
        for (Amount amount : amounts) {

        }
        deleteHistorical(mImei, mOpenId, ids, callback);
        List<Amount> amountsAfter = mAmountDao.loadAll();
        for (Amount amount : amountsAfter) {

        }
    }


    private void loadLocusList(@Nullable String lastId,
                               @SuppressWarnings("SameParameterValue") String orderType,
                               final LoadLocusListCallback callback,
                               final boolean isAddToHead) {
        // Each attempt has its own 10-second timeout, and retry(2) resubscribes up to twice, so
        // there are at most three attempts before onError.
        mNetApi.queryAmounts(mAccessToken, mImei)
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .compose(this.mLifecycleProvider.bindToLifecycle())
                .flatMap(new Function<AmountListResponse, Publisher<Amount>>() {
                    @Override
                    public Publisher<Amount> apply(AmountListResponse amountListResponse) throws Exception {
                        // Splits the response into single Amount items so each one can be tagged
                        // and stored.
                        return Flowable.fromIterable(amountListResponse.getDaily());
                    }
                })
                .doOnNext(new Consumer<Amount>() {
                    @Override
                    public void accept(Amount amount) throws Exception {
                        // The device id is set before saving, so stored rows are kept per device.
                        // insertOrReplace overwrites a row with the same key, so repeated loads do
                        // not duplicate rows.
                        amount.setDevice_id(mImei);
                        mAmountDao.insertOrReplace(amount);
                    }
                })
                .toList()
                .map(new Function<List<Amount>, AmountListResponse>() {
                    @Override
                    public AmountListResponse apply(List<Amount> amountList) throws Exception {
                        // 套一个壳
                        AmountListResponse amountListResponse = new AmountListResponse();
                        amountListResponse.setCode(200);
                        amountListResponse.setDaily(amountList);
                        return amountListResponse;
                    }
                })
                .toFlowable()
                .compose(RxHelper.<AmountListResponse>io_main())
                .subscribe(new RxSubscriber<AmountListResponse>() {
                    @Override
                    public void onNormal(AmountListResponse data) {
                        // Load more drops the days the list already holds (by id); an empty list
                        // reports "no more" and leaves mLatestId and mLastId as they were.
                        if (!isAddToHead) {
                            // For each held record, removes received records with the same id;
                            // held 1,2 and received 1,2,3 leaves only 3.
                            for (Amount held : mTotalAmountList) {
                                for (Iterator<Amount> it = data.getDaily().iterator(); it.hasNext(); ) {
                                    if (it.next().getId().equals(held.getId())) it.remove();
                                }
                            }
                        }
                        if (data.getDaily().size() == 0) {
                            callback.onNoMore();// not more data
                        } else {
                            updateData(data.getDaily(), isAddToHead);
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onAbnormal(AmountListResponse data) {
                        // error code
                        super.onAbnormal(data);
                        // An error code still ends with onFinish, so the caller can stop its
                        // loading state.
                        callback.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an UnknownHostException maps to onNoNet. Other errors go to the
                        // base handler, and the callback is not called for them.
                        if (e instanceof UnknownHostException) {
                            callback.onNoNet();
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    /**
     * Any error, including a timeout after the retries, is reported as onNoNet. A normal response
     * is reported as onFinish.
     */
    public void deleteHistorical(String deviceId, String openid, String id, final LoadLocusListCallback callback) {
        // As in the load chain, the thread switch comes after timeout and retry.
        mNetApi.deleteHistorical(mAccessToken, id, deviceId)
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .compose(RxHelper.<BaseResponse>io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i("deleteHistorical", "onError:" + e.getMessage());
                        callback.onNoNet();
                    }

                    @Override
                    public void onNormal(BaseResponse data) {
                        LogUtil.i("deleteHistorical", "onNormal:" + data.getMsg());
                        callback.onFinish();
                    }

                });
    }

    @SuppressWarnings("unused")
    private void loadFromDAO(@Nullable String lastId, boolean isAddToHead) {
        List<Amount> amountList;
        if (lastId == null) {
            amountList = mAmountDao.queryBuilder()
                    .where(AmountDao.Properties.Device_id.eq(mImei))
                    .limit(20)
                    .list();
        } else {
            amountList = mAmountDao.queryBuilder()
                    .where(AmountDao.Properties.Device_id.eq(mImei))
                    .where(AmountDao.Properties.Id.lt(lastId))
                    .limit(20)
                    .list();
        }
        if (amountList.size() == 0)
            return;

        updateData(amountList, isAddToHead);
    }

    /**
     * Replaces (refresh) or appends to (load more) the accumulated list and hands the whole list to
     * the fragment, which replaces its contents.
     */
    private void updateData(List<Amount> amountList, boolean isAddToHead) {
        String TAG = "updateData";
        LogUtil.i(TAG, "amountList.size:" + amountList.size());
        if (isAddToHead) {
            // refresh
            LogUtil.i(TAG, "1");
            mTotalAmountList.clear();
            // The list was just cleared, so inserting at index 0 gives the same result as a plain
            // addAll.
            mTotalAmountList.addAll(0, amountList);
            mLocusListView.setDataList(mTotalAmountList);
        } else {
            // load more
            LogUtil.i(TAG, "2");
            mTotalAmountList.addAll(amountList);
            mLocusListView.setDataList(mTotalAmountList);
        }
        // Every caller passes a non-empty list, so the running list has ends here. For ids 9, 8,
        // 7, mLatestId becomes 9 and mLastId becomes 7. checkNotNull throws if an end record has
        // no id.
        mLatestId = Preconditions.checkNotNull(mTotalAmountList.get(0).getId());
        mLastId = Preconditions.checkNotNull(mTotalAmountList.get(mTotalAmountList.size() - 1).getId());

    }

    void setImei(String imei) {
        mImei = imei;
    }

    /**
     * Returns the live list itself, so a caller's changes show up in the model's state.
     */
    List<Amount> getTotalAmountList() {
        LogUtil.i("updateData", "mTotalAmountList.size:" + mTotalAmountList.size());
        return mTotalAmountList;
    }

}
