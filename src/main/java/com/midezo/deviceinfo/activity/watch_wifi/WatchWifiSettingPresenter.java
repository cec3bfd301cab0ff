/*
 * Sends and reads a watch's WiFi name and password, and requests its WiFi list, through the
 * network API. Every request is keyed by the current device's IMEI and the user's access token and
 * openid, all taken from DataCache. Each request method wraps its Retrofit call with
 * mRxHelper.getFlowable, bound to the activity lifecycle provider. It runs the call on the io
 * scheduler and delivers the result on the main thread to an RxSubscriber, which sends success to
 * onNormal and failures to onError or onAbnormal. The view is told of a result only while mView is
 * non-null.
 */
package com.midezo.deviceinfo.activity.watch_wifi;

import android.annotation.SuppressLint;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.WiFiResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.RxSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter half of WatchWifiSettingContract; the base class holds mView, mLifecycleProvider and
 * mRxHelper, which every request below relies on.
 */
public class WatchWifiSettingPresenter extends RxBasePresenter<WatchWifiSettingContract.IView, ActivityEvent>
        implements WatchWifiSettingContract.IPresenter {

    private final JokeNetApi mNetApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;

    /**
     * Injected by Dagger through WatchWifiSettingPresenter_Factory, which passes the arguments in
     * this same order; the first three go to the base presenter.
     */
    @Inject
    public WatchWifiSettingPresenter(IBaseView iBaseView,
                                     LifecycleProvider<ActivityEvent> activityEventLifecycleProvider,
                                     RxHelper<ActivityEvent> activityEventRxHelper,
                                     DataCache dataCache,
                                     DaoSession daoSession,
                                     JokeNetApi jokeNetApi) {
        super(iBaseView, activityEventLifecycleProvider, activityEventRxHelper);
        mDataCache = dataCache;
        mDaoSession = daoSession;
        mNetApi = jokeNetApi;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Pushes a new WiFi name and password to the watch; on success the view gets setWiFiSuccess,
     * and nothing else is read from the response.
     */
    @SuppressLint("CheckResult")
    @Override
    public void save(String name, String password) {
            // getDevice() and getUser() are dereferenced while the request is built, on the
            // calling thread, so both must be non-null in DataCache before save is called, or a
            // NullPointerException is thrown before any network work starts.
            mRxHelper.getFlowable(mNetApi.setWatchWifi(
                    mDataCache.getDevice().getImei(),
                    mDataCache.getUser().getAccessToken(),
                    mDataCache.getUser().getOpenid(),
                    name,
                    password
                    ), mLifecycleProvider)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                    .subscribe(new RxSubscriber<BaseResponse>() {

                        @Override
                        public void onNormal(BaseResponse data) {
                            // The view may already be detached when the response arrives on the
                            // main thread, so the callback is skipped rather than dereferencing a
                            // null view.
                            if (mView != null) {
                                mView.setWiFiSuccess();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are left entirely to RxSubscriber's default handling; this
                            // class gives the view no failure callback for save.
                            super.onError(e);
                        }

                        @Override
                        public void onAbnormal(BaseResponse response) {
                            // onAbnormal covers a response that arrived but that RxSubscriber did
                            // not treat as normal; again only the default handling runs.
                            super.onAbnormal(response);
                        }
                    });
    }

    /**
     * Reads the WiFi settings currently stored for the watch and hands them to the view.
     */
    @Override
    public void queryWatchWifi() {
        mRxHelper.getFlowable(mNetApi.getWatchWifi(
                mDataCache.getDevice().getImei(),
                mDataCache.getUser().getAccessToken(),
                mDataCache.getUser().getOpenid()),
                mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .subscribe(new RxSubscriber<WiFiResponse>() {

                    @Override
                    public void onNormal(WiFiResponse data) {
                        if (mView != null) {
                            // Name and password are passed as returned, with no null or empty
                            // check, so the view must accept whatever the server sends.
                            mView.showWifiMsg(data.getName(), data.getPassword());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onAbnormal(WiFiResponse response) {
                        super.onAbnormal(response);
                    }
                });

    }

    /**
     * Asks for the watch's WiFi list; success only signals the view, and the response body is not
     * read here.
     */
    @Override
    public void queryWatchWifiList() {
        mRxHelper.getFlowable(mNetApi.getWatchWifiList(
                mDataCache.getDevice().getImei(),
                mDataCache.getUser().getAccessToken(),
                mDataCache.getUser().getOpenid()),
                mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .subscribe(new RxSubscriber<BaseResponse>() {

                    @Override
                    public void onNormal(BaseResponse data) {
                        if (mView != null) {
                            mView.queryWatchWifiListSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the only request whose transport error also reaches the view:
                        // after the default handling, queryWatchWifiListFail is called. An
                        // abnormal response still gets only the default handling.
                        super.onError(e);
                        if (mView != null) {
                            mView.queryWatchWifiListFail();
                        }
                    }

                    @Override
                    public void onAbnormal(BaseResponse response) {
                        super.onAbnormal(response);
                    }
                });
    }

    /**
     * Defers to the base presenter's teardown; requests already bound to the lifecycle provider
     * are ended by that binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
