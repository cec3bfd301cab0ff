/*
 * Keeps the rails list for one device in memory and in a local RailsDao table, and syncs it with
 * the server. loadRailsList, refreshRailsList and the device tag written on refresh all read
 * mImei, so setImei comes first. loadRailsList fills the list from the database, and
 * refreshRailsList replaces both copies with the server's list. removeRails and
 * insertOrChangeRails edit the list one rail at a time. Each change is reported back through a
 * small callback interface, so the caller can update its adapter.
 */
package com.dorrelix.location.function.railslist;

import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.RailsListResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

class RailsListModel {

    interface RefreshRailsListCallback {
        void notifyDataSetChanged();
    }

    interface RemoveRailsCallback {
        void notifyItemRemoved(int position);

        void showEmptyUI();
    }

    interface InsertOrChangeRailsCallback {
        void notifyItemChanged(int position);

        void notifyItemInserted(int position);

        void notifyDataSetChanged();
    }

    private RailsDao mRailsDao;
    private LocationNetApi mNetApi;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;
    private String mOpenId;
    private String mAccessToken;
    private String mImei;
    /**
     * Shared list that the refresh, remove and insert methods edit in place, while loadRailsList
     * swaps in a new list object.
     */
    private List<Rails> mRailsList;

    @Inject
    RailsListModel(RailsDao RailsDao,
                   LocationNetApi netApi,
                   DataCache dataCache,
                   LifecycleProvider<FragmentEvent> lifecycleProvider) {
        mRailsDao = RailsDao;
        mNetApi = netApi;
        mLifecycleProvider = lifecycleProvider;
        // dataCache.getUser() must return a user here; the token is copied once, so later changes
        // to the cached user do not reach this model.
        mOpenId = dataCache.getUser().getOpenid();
        mAccessToken = dataCache.getUser().getAccessToken();
        mRailsList = new ArrayList<>();
    }

    void loadRailsList() {
        // This replaces the reference, so a caller still holding the list from an earlier
        // getRailsList does not see the newly loaded rows.
        mRailsList = mRailsDao.queryBuilder()
                .where(RailsDao.Properties.Device_id.eq(mImei))
                .list();
    }

    void refreshRailsList(final RefreshRailsListCallback callback) {
        // Each attempt has its own 10-second timeout, and retry(2) resubscribes after up to two
        // failures, so the request can be sent three times before onError is reached.
        mNetApi.queryRails(mAccessToken, mImei)
                .compose(mLifecycleProvider.bindToLifecycle())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .flatMap(new Function<RailsListResponse, Publisher<Rails>>() {
                    @Override
                    public Publisher<Rails> apply(RailsListResponse response) throws Exception {
                        // The table and the in-memory list are emptied before the server's rails
                        // are copied in, so the result mirrors the response.
                        mRailsDao.deleteAll();
                        mRailsList.clear();
                        mRailsList.addAll(response.getRails());
                        // Each rail is emitted on its own, so the callback fires once per rail;
                        // an empty list from the server is reported when the stream completes.
                        return Flowable.fromIterable(mRailsList);
                    }
                })
                .doOnNext(new Consumer<Rails>() {
                    @Override
                    public void accept(Rails rails) throws Exception {
                        // Server rails are tagged with the current device id so loadRailsList can
                        // find them later, and are stored with code 200.
                        rails.setDevice_id(mImei);
                        rails.setCode(200);
                        mRailsDao.insertOrReplace(rails);
                    }
                })
                .compose(RxHelper.<Rails>io_main())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mRailsList.isEmpty()) {
                            callback.notifyDataSetChanged();
                        }
                    }
                })
                .subscribe(new RxSubscriber<Rails>() {
                    @Override
                    public void onNormal(Rails o) {
                        // The callback runs in onNormal, onAbnormal and onError alike, so the
                        // caller is notified whatever the outcome.
                        callback.notifyDataSetChanged();
                    }

                    @Override
                    public void onAbnormal(Rails o) {
                        super.onAbnormal(o);
                        callback.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        callback.notifyDataSetChanged();
                    }
                });
    }

    void removeRails(int position, final RemoveRailsCallback callback) {
        // position must be a valid index into the current list or get throws; the rail object
        // itself is kept so it can be found again when the reply arrives.
        final Rails rails = mRailsList.get(position);
        final String railsId = rails.getId();
        // A one-element array lets the inner classes below pass the removed index to the
        // subscriber, since they can only capture effectively final locals.
        final int[] removedIndex = {-1};
        mNetApi.removeRails(mAccessToken, railsId)
                .compose(mLifecycleProvider.bindToLifecycle())
                .timeout(10, TimeUnit.SECONDS)
                .retry(2)
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // The index is looked up again because the list may change while the
                        // request is in flight; a rail at 3 whose earlier neighbour was removed
                        // meanwhile is now at 2. If the rail is gone, nothing is deleted and
                        // removedIndex stays -1.
                        int index = mRailsList.indexOf(rails);
                        if (index == -1) {
                            return;
                        }

                        mRailsDao.deleteByKey(railsId);
                        mRailsList.remove(index);
                        removedIndex[0] = index;
                    }
                })
                .compose(RxHelper.<BaseResponse>io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse model) {
                        // An empty list after the removal shows the empty state instead of an item
                        // notification.
                        if (mRailsList.size() == 0) {
                            callback.showEmptyUI();
                        } else if (removedIndex[0] != -1) {
                            // This notifies the index that was actually removed.
                            callback.notifyItemRemoved(removedIndex[0]);
                        }
                    }
                });
    }

    void insertOrChangeRails(Rails rails, InsertOrChangeRailsCallback callback) {
        // contains and indexOf match by Rails.equals, so an equal rail replaces the existing entry
        // rather than being added twice.
        if (mRailsList.contains(rails)) {
            int index = mRailsList.indexOf(rails);
            mRailsList.set(index, rails);
            callback.notifyItemChanged(index);
        } else {
            mRailsList.add(rails);
            // When the list was empty before the add, a full refresh is sent instead of an insert
            // at position 0.
            if(mRailsList.size() == 1){
                callback.notifyDataSetChanged();
            } else {
                // With 3 items after the add, this reports position 2, where the new item sits.
                callback.notifyItemInserted(mRailsList.size() - 1);
            }
        }
    }


    void setImei(String imei) {
        mImei = imei;
    }

    /**
     * Returns the live list, not a copy, so in-place edits made here are visible to the caller.
     */
    List<Rails> getRailsList() {
        return mRailsList;
    }
}
