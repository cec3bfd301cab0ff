/*
 * Runs the video call screen's network requests. Each public method builds a request from the IMEI
 * and user credentials held in DataCache and hands it to RxHelper with the lifecycle provider.
 * Work runs on the IO scheduler and callbacks arrive on the main thread, where success goes to a
 * matching view method. In three of the requests, a failure with code 403 becomes a toast of the
 * server message, and other failures fall to ResponseSubscriber's default handling. Only
 * submitTotalDuration touches the local database: on a timeout or unknown host it clears the
 * stored call record and may request a JuPhoon account again.
 */
package com.midezo.deviceinfo.activity.video_call;

import android.annotation.SuppressLint;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.ReNewResponse;
import com.midezo.deviceinfo.bean.VideoCallResponse;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.VideoUserInfoResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.DeviceUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class VideoCallPersenter extends RxBasePresenter<VideoCallContract.IView, ActivityEvent> implements VideoCallContract.IPresenter {
    /**
     * The API client, cache and database session are set once in the constructor and shared by
     * every request.
     */
    private com.midezo.deviceinfo.rxretrofit.JokeNetApi netApi;

    private DataCache mDataCache;
    private DaoSession mDaoSession;

    @Inject
    public VideoCallPersenter(IBaseView mView, LifecycleProvider<ActivityEvent> mLifecycleProvider, RxHelper<ActivityEvent> mRxHelper, com.midezo.deviceinfo.rxretrofit.JokeNetApi netApi, DataCache mDataCache, DaoSession mDaoSession) {
        // The base class keeps the view, lifecycle provider and RxHelper, which are later read as
        // mView, mLifecycleProvider and mRxHelper.
        super(mView, mLifecycleProvider, mRxHelper);
        this.netApi = netApi;
        this.mDaoSession = mDaoSession;
        this.mDataCache = mDataCache;
    }

    @SuppressLint("CheckResult")
    @Override
    public void renew() {
        // The device and user are read from the cache when the method is called, so both must be
        // present by then. Only onSuccess is overridden, so every failure takes the default
        // ResponseSubscriber path.
        mRxHelper.getFlowable(netApi.getReNewMessages(mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken()),
                mLifecycleProvider)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<ReNewResponse>() {
                    @Override
                    public void onSuccess(ReNewResponse response) {
                        mView.showReNewMessage(response);
                    }
                });
    }


    @SuppressLint("CheckResult")
    @Override
    public void onStart() {
        if (mView.getProvider() != 1) {
            mView.getProvider();
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void requestJuPhoonAccount(int type) {
        // The request combines the IMEI, access token and openid with a device id taken from the
        // application context; type is passed through unchanged.
        mRxHelper.getFlowable(netApi.getJuPhoonVideoCallAccount(
                mDataCache.getDevice().getImei(),
                mDataCache.getUser().getAccessToken(), mDataCache.getUser().getOpenid(),
                DeviceUtils.getDeviceId(MyApplication.getContext()), type),
                mLifecycleProvider)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<com.midezo.deviceinfo.bean.VideoCallResponse>() {
                    @Override
                    public void onSuccess(com.midezo.deviceinfo.bean.VideoCallResponse response) {
                        mView.requestVideoPermissionSuccess(response);
                    }

                    @Override
                    public void onFailure(com.midezo.deviceinfo.bean.VideoCallResponse response) {
                        // A 403 shows the server's own message as a toast instead of the default
                        // failure handling.
                        if (response.getCode() == 403) {
                            mView.showShortToast(response.getMsg());
                        } else {
                            super.onFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void submitTotalDuration(final int duration,final boolean focreHandDown, String videoId, int waitDuration, final boolean reCall, final int type) {
        // The JSON body carries four keys. For example, duration 95, wait 12 and video id "abc"
        // give imei, duration=95, waitDuration=12 and videoId="abc", sent with the access token.
        final Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("imei", mDataCache.getDevice().getImei());
        paramMap.put("duration", duration);
        paramMap.put("waitDuration", waitDuration);
        paramMap.put("videoId", videoId);

        mRxHelper.getFlowable(netApi.pushVideoCallDuration(mDataCache.getUser().getAccessToken(), createJsonBody(paramMap)),
                mLifecycleProvider)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // On success the view gets back the caller's duration and hang-up flag
                        // rather than anything from the response.
                        mView.showPushTotalDuration(duration,focreHandDown);
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // Default failure handling runs first, then a fixed upload-failed toast is
                        // shown as well.
                        super.onFailure(response);
                        mView.showShortToast(R.string.upload_call_time_fail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only these two network exceptions take the local cleanup path; any other
                        // error gets default handling.
                        if (e instanceof SocketTimeoutException ||e instanceof UnknownHostException) {
                            // on timeout or no host, clear the locally stored call record
                            if(mDataCache == null || mDataCache.getDevice().getImei()== null){
                                // Without an IMEI the method returns, leaving the record untouched
                                // and making no retry.
                                return;
                            }
                            DeviceInfo info = mDataCache.getDevice();
                            // Only a record whose video model name is "4" is cleared; any other
                            // model keeps its stored values and no retry happens.
                            if ("4".equals(info.getVideoModelName())) {
                                // The stored time, id and wait duration are reset and written back
                                // through DeviceInfoDao, so the persisted device row matches the
                                // cache.
                                info.setVideoTime(0);
                                info.setVideoId(null);
                                info.setWaitDuration(0);
                                mDaoSession.getDeviceInfoDao().update(info);
                                // A retry happens only when reCall is set. For example, a timeout
                                // with reCall true and type 2 clears the record, then calls
                                // requestJuPhoonAccount(2).
                                if (reCall) {
                                    requestJuPhoonAccount(type);
                                }
                            }
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getVideoFamilies() {
        mRxHelper.getFlowable(netApi.getVideoFamilyList(mDataCache.getUser().getAccessToken(),
                mDataCache.getDevice().getImei()),
                mLifecycleProvider)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<VideoFamilyResponse>() {
                    @Override
                    public void onSuccess(VideoFamilyResponse response) {
                        mView.showVideoFamilyList(response);
                    }

                    // Unlike the other requests there is no 403 case here, so every failure takes
                    // the default path.
                    @Override
                    public void onFailure(VideoFamilyResponse response) {
                        super.onFailure(response);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestVideoAccount(String videoFamily) {
        // The final argument is the fixed string "APP"; only videoFamily comes from the caller.
        mRxHelper.getFlowable(netApi.requestVideoAccount(mDataCache.getUser().getAccessToken(),
                mDataCache.getDevice().getImei(), videoFamily, "APP"),
                mLifecycleProvider)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<VideoUserInfoResponse>() {

                    @Override
                    public void onSuccess(VideoUserInfoResponse response) {
                        // The success path checks the code again: 200 passes the data to the view,
                        // and any other code, such as 201, shows the server message as a toast.
                        if (response.getCode() == 200){
                            mView.requestVideoAccountSuccess(response.getData());
                        } else {
                            mView.showShortToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(VideoUserInfoResponse response) {
                        if (response.getCode() == 403){
                            mView.showShortToast(response.getMsg());
                        } else {
                            super.onFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void requestVideoCall(String openId) {
        mRxHelper.getFlowable(netApi.requestVideoCall(        mDataCache.getUser().getAccessToken(),
                mDataCache.getDevice().getImei(), openId),
                mLifecycleProvider)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<com.midezo.deviceinfo.rxretrofit.response.VideoCallResponse>() {

                    @Override
                    public void onSuccess(com.midezo.deviceinfo.rxretrofit.response.VideoCallResponse response) {
                        // The whole response object goes to the view, not only its data part.
                        mView.requestVideoCallSuccess(response);
                    }

                    @Override
                    public void onFailure(com.midezo.deviceinfo.rxretrofit.response.VideoCallResponse response) {
                        if (response.getCode() == 403){
                            mView.showShortToast(response.getMsg());
                        } else {
                            super.onFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }
}
