/*
 * Keeps a device's fences in memory, in a greenDAO table and on the server, and reports each
 * change through small callback interfaces. getRailsList hands out the live list that the adapter
 * also uses, so changes to it are followed by the matching notify call; loadRailsList instead
 * replaces the whole object. setImei has to be called before loading or refreshing, because the
 * query, the request and the stored rows all use mImei. Network streams are bound to the fragment
 * lifecycle.
 */
package com.dorrelix.location.function.school_guardian.list;

import androidx.annotation.StringRes;

import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.RailsListResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

class SchoolGuardianModel {

    private String mImei;
    private RailsDao mRailsDao;
    private LocationNetApi mNetApi;
    private List<Rails> mRailsList;
    private String mOpenId;
    private String mAccessToken;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;

    /**
     * The token and openid are read once here and used for as long as this model exists;
     * cache.getUser() must be non-null.
     */
    @Inject
    SchoolGuardianModel(RailsDao dao, LocationNetApi api, DataCache cache, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        mRailsDao = dao;
        mNetApi = api;
        mLifecycleProvider = lifecycleProvider;
        mOpenId = cache.getUser().getOpenid();
        mAccessToken = cache.getUser().getAccessToken();
        mRailsList = new ArrayList<>();
    }

    /**
     * Runs the query on the calling thread and assigns a new list object, so an adapter created
     * earlier would keep the old list.
     */
    void loadRailsList() {
        mRailsList = mRailsDao.queryBuilder()
                .where(RailsDao.Properties.Device_id.eq(mImei))
                .list();
    }

    /**
     * Query, then clear the table, replace the list and emit each fence, then store each fence
     * with the device id. With 3 fences the list is replaced once and notified, and 3 rows are
     * then inserted, each followed by another notifyDataSetChanged. With 0 fences only the empty
     * page is shown. On error the list is notified too, which also stops the refresh spinner.
     */
    void refreshRailsList(RefreshRailsListCallback callback) {
        mNetApi.queryRails(mAccessToken, mImei)
                .compose(mLifecycleProvider.bindToLifecycle())
                .flatMap(new Function<RailsListResponse, Publisher<Rails>>() {
                    @Override
                    public Publisher<Rails> apply(RailsListResponse railsListResponse) throws Exception {
                        // deleteAll removes every row in the table, for all devices, before the
                        // new rows are written.
                        mRailsDao.deleteAll();
                        // The list is the adapter's: it changes on the main thread, never under a
                        // layout pass, with its own notification (the items' notifications below
                        // may reach the main thread before it).
                        List<Rails> rails = railsListResponse.getRails();
                        // An empty response emits nothing: the empty page is shown instead.
                        Flowable<Rails> items = Flowable.fromIterable(rails);
                        AndroidSchedulers.mainThread().scheduleDirect(() -> {
                            mRailsList.clear();
                            mRailsList.addAll(rails);
                            if (rails.isEmpty()) callback.showEmptyUI();
                            else callback.notifyDataSetChanged();
                        });
                        return items;
                    }
                })
                .doOnNext(new Consumer<Rails>() {
                    @Override
                    public void accept(Rails rails) throws Exception {
                        // The device id is set so that loadRailsList, which filters on Device_id,
                        // finds these rows later.
                        rails.setDevice_id(mImei);
                        rails.setCode(200);
                        mRailsDao.insertOrReplace(rails);
                    }
                }).compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<Rails>() {
                    @Override
                    public void onNormal(Rails rails) {
                        // Each stored fence triggers a full notify, which through the presenter
                        // also calls finishLoading.
                        callback.notifyDataSetChanged();
                    }

                    @Override
                    public void onAbnormal(Rails rails) {
                        super.onAbnormal(rails);
                        callback.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.notifyDataSetChanged();
                    }
                });
    }

    void removeRails(Rails rails, RemoveRailsCallback callback) {
        final String railsId = rails.getId();
        // The index taken before the request only decides whether the database row is deleted.
        final int position = mRailsList.indexOf(rails);
        mNetApi.removeRails(mAccessToken, railsId)
                .compose(mLifecycleProvider.bindToLifecycle())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (position == -1) {
                            return;
                        }
                        // railsId is used as the primary key of the row.
                        mRailsDao.deleteByKey(railsId);
                    }
                })
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse entity) {
                        // The adapter's list changes on the main thread, with its notification. The
                        // index is looked up again, as the list may have changed during the request.
                        int index = mRailsList.indexOf(rails);
                        if (index != -1) {
                            mRailsList.remove(index);
                        }
                        // Removing the last fence, for example from a list of 1, shows the empty
                        // page instead of a removal animation.
                        if (mRailsList.size() == 0) {
                            callback.showEmptyUI();
                        } else {
                            callback.notifyItemRemoved(index);
                        }
                    }
                });
    }

    /**
     * contains and indexOf use Rails.equals. With [A, B], a fence equal to A replaces index 0 and
     * notifies a change at 0. A new C is appended and notified as inserted at 2. The first fence
     * added to an empty list uses notifyDataSetChanged, which in the fragment also shows the list
     * page.
     */
    void insertOrChangeRails(Rails rails, InsertOrChangeRailsCallback callback) {
        if (mRailsList.contains(rails)) {
            int position = mRailsList.indexOf(rails);
            mRailsList.set(position, rails);
            callback.notifyItemChanged(position);
        } else {
            mRailsList.add(rails);
            if (mRailsList.size() == 1) {
                callback.notifyDataSetChanged();
            } else {
                callback.notifyItemInserted(mRailsList.size() - 1);
            }
        }
    }

    void setImei(String imei) {
        mImei = imei;
    }

    /**
     * Returns the live list, not a copy; the fragment's adapter renders this same object.
     */
    List<Rails> getRailsList() {
        return mRailsList;
    }

    /**
     * Sends the fence's fields as a JSON body; the radius goes as a string built by concatenation.
     */
    void saveOldRails(final Rails rails, final SaveRailsCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", rails.getId());
        params.put("imei", mImei);
        params.put("address", rails.getAddress());
        params.put("lat", rails.getLat());
        params.put("lon", rails.getLon());
        params.put("name", rails.getName());
        params.put("radius", rails.getRadius() + "");
        params.put("startTime", rails.getStartTime());
        params.put("endTime", rails.getEndTime());
        params.put("week", rails.getWeek());
        params.put("status", rails.getStatus());
        String json = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mNetApi.modifyRails(mAccessToken, requestBody)
                .compose(RxHelper.io_main())
                .compose(mLifecycleProvider.bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse entity) {
                        // The row is stored and the event posted on every normal reply, before the
                        // code is checked; the post makes the fragment refresh from the server.
                        mRailsDao.insertOrReplace(rails);
                        EventBus.getDefault().post(rails);
                        // Only code 200 reaches onSuccess; any other code shows the server's
                        // message.
                        if (entity.getCode() == 200) {

                            callback.onSuccess();
                        } else {
                            ToastUtil.toastShort(entity.getMsg());
                        }
                    }

                    @Override
                    public void onAbnormal(BaseResponse entity) {
                        super.onAbnormal(entity);

                    }
                });
    }

    /**
     * Implemented by the presenter, which forwards each call to the view and then ends the
     * refresh.
     */
    interface RefreshRailsListCallback {
        void notifyDataSetChanged();

        void showEmptyUI();
    }

    interface RemoveRailsCallback {
        void notifyItemRemoved(int position);

        void showEmptyUI();
    }

    interface InsertOrChangeRailsCallback {
        void notifyItemChanged(int position);

        void notifyDataSetChanged();

        void notifyItemInserted(int position);
    }

    interface SaveRailsCallback {
        void onSuccess();

        void onError(@StringRes int resId);
    }
}
