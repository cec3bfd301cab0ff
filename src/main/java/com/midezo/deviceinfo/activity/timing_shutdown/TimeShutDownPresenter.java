/*
 * Loads and saves a device's timed shutdown schedule over the network and reports the results to
 * the view. onStart calls queryTimeShutDownStatus, which fetches the schedule using the user's
 * access token and the device IMEI from DataCache and passes the start time, end time and switch
 * status to showStatus. save sends those three values plus the IMEI as a JSON body, then calls
 * addTimeShutSuccess or showFailed. Both requests go through RxHelper together with the activity's
 * lifecycle provider, run on the io scheduler and deliver their results on the main thread.
 */
package com.midezo.deviceinfo.activity.timing_shutdown;

import android.annotation.SuppressLint;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.TimeShutResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.RxSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TimeShutDownPresenter extends RxBasePresenter<TimeShutDownContract.IView, ActivityEvent> implements TimeShutDownContract.IPresenter {
    private DataCache mDataCache;
    private DaoSession mDaoSession;
    private final JokeNetApi mNetApi;

    @Inject
    public TimeShutDownPresenter(IBaseView iBaseView, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper, DataCache dataCache, DaoSession daoSession, final JokeNetApi netApi) {
        super(iBaseView, lifecycleProvider, rxHelper);
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;
        this.mNetApi = netApi;
    }


    @Override
    public void onStart() {
        // The schedule is queried again on every onStart, so the view is refreshed each time the
        // screen becomes visible.
        queryTimeShutDownStatus();
    }

    @SuppressLint("CheckResult")
    @Override
    public void save(String start,String end,String status) {
        // The caller never passes the IMEI. It is always read from the device cached in DataCache,
        // so that device must be set before save is called.
        Map<String, String> params = new HashMap<>();
        params.put("startTime", start);
        params.put("endTime", end);
        params.put("imei", mDataCache.getDevice().getImei());
        params.put("status", status);
        Flowable<BaseResponse> flowable = mRxHelper
                .getFlowable(mNetApi.updateTimeShutDownStatus(mDataCache.getUser().getAccessToken(),
                        createJsonBody(params)), mLifecycleProvider);
        // The network work runs on an io thread, and the callbacks run on the main thread, where
        // the view methods are called.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse data) {
                        // The null check stops a success result from reaching a view that is no
                        // longer attached.
                        if (mView != null) {
                            mView.addTimeShutSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // For save, an exception and a server-side abnormal response both end in
                        // showFailed after the loading dialog closes.
                        mView.dismissLoadingDialog(true);
                        mView.showFailed();
                    }

                    @Override
                    public void onAbnormal(BaseResponse baseResponse) {
                        super.onAbnormal(baseResponse);
                        // 对访问服务器异常进行相应的操作
                        mView.dismissLoadingDialog(true);
                        mView.showFailed();
                    }
                });
    }

    @Override
    public void queryTimeShutDownStatus() {
        Flowable<TimeShutResponse> flowable = mRxHelper
                .getFlowable(mNetApi.getTimeShutDownStatus(mDataCache.getUser().getAccessToken(),
                        mDataCache.getDevice().getImei()), mLifecycleProvider);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<TimeShutResponse>() {
                    @Override
                    public void onNormal(TimeShutResponse data) {
                        // A response with no data payload leaves the view unchanged, and a
                        // successful empty result still produces no error.
                        if (mView != null && data.getData()!=null) {
                            mView.showStatus(data.getData().getStartTime(),
                                    data.getData().getEndTime(),
                                    data.getData().getSwitchStatus());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // A failed query only closes the loading dialog and shows no failure
                        // message, unlike a failed save.
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onAbnormal(TimeShutResponse baseResponse) {
                        super.onAbnormal(baseResponse);
                        // 对访问服务器异常进行相应的操作
                        mView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {

    }


}
