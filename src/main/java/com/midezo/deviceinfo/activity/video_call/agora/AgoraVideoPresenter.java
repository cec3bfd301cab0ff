/*
 * Presenter for the Agora call screen that makes two network requests through the injected
 * JokeNetApi and reports each outcome to the view. Both requests read the user's openid and access
 * token from DataCache at call time, so a user must already be cached. hungupVideoCall also reads
 * the cached device's IMEI. Each request goes through mRxHelper together with the lifecycle
 * provider and is subscribed with a ResponseSubscriber whose overridden handlers each end in one
 * view callback.
 */
package com.midezo.deviceinfo.activity.video_call.agora;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.MissCallResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import io.reactivex.Flowable;

/**
 * 声网Presenter
 */
public class AgoraVideoPresenter extends RxBasePresenter<AgoraVideoContract.IView, ActivityEvent>
        implements AgoraVideoContract.IPresenter {

    private JokeNetApi netApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;

    /**
     * Passes view, lifecycle provider and Rx helper to RxBasePresenter; the methods below use the
     * inherited mView, mLifecycleProvider and mRxHelper, and keep the other three dependencies in
     * this class.
     */
    @Inject
    public AgoraVideoPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider,
                               RxHelper<ActivityEvent> rxHelper, JokeNetApi api, DataCache dataCache, DaoSession daoSession) {

        super(view, lifecycleProvider, rxHelper);
        netApi = api;
        mDaoSession = daoSession;
        mDataCache = dataCache;

    }

    /**
     * The Disposable returned by subscribeWith is not kept, which the CheckResult suppression
     * permits; the request is built from the cached user's openid and access token.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getMissedCall(String imei) {
        Flowable<MissCallResponse> missCallResponse =
                netApi.getMissedCall(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken());

        mRxHelper.getFlowable(missCallResponse, mLifecycleProvider)

                .subscribeWith(new ResponseSubscriber<MissCallResponse>() {
                    @Override
                    public void onSuccess(MissCallResponse response) {
                        // A call counts as missed only when the code is 0 and the response names a
                        // non-empty IMEI; for example, code 0 with an empty IMEI goes to
                        // onGetMissedCallFail, as does any non-zero code.
                        if (response.getCode() == 0 && !TextUtils.isEmpty(response.getImei())) {
                            mView.onGetMissedCallSuccess(response.getImei(), response.getVideo_id());
                        } else {
                            mView.onGetMissedCallFail();
                        }
                    }

                    // A server-reported failure runs the base handling first, then tells the view
                    // the lookup failed.
                    @Override
                    public void onFailure(MissCallResponse response) {
                        super.onFailure(response);
                        mView.onGetMissedCallFail();
                    }


                    // Stream errors skip the base onError and report failure to the view directly.
                    @Override
                    public void onError(Throwable e) {
                        mView.onGetMissedCallFail();
                    }

                    @Override
                    public void onFail(MissCallResponse response) {
                        mView.onGetMissedCallFail();
                    }
                });
    }

    /**
     * Each of the four result handlers below ends in onHungupCompleted, so the view is told the
     * same thing whether or not the server accepted the hang-up.
     */
    @SuppressLint("CheckResult")
    @Override
    public void hungupVideoCall(String videoId) {
        Flowable<BaseResponse> hungupVideoCall =
                netApi.hungupVideoCall(mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken(),
                        videoId);

        mRxHelper.getFlowable(hungupVideoCall, mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.onHungupCompleted();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        mView.onHungupCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onHungupCompleted();
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        mView.onHungupCompleted();
                    }

                    // Only delegates to the base completion handling; no view callback is made
                    // here.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Lifecycle hooks overridden with empty bodies, so starting or stopping needs no work from
     * this presenter.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
