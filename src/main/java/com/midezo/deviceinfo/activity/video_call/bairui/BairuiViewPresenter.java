/*
 * Presenter for the Bairui call screen that uploads a finished call's talk time and wait time.
 * submitTotalDuration builds a map body, converts it with createJsonBody and sends it with the
 * cached user's access token. The response goes through mRxHelper with the lifecycle provider, and
 * the ResponseSubscriber handlers tell the view whether the upload succeeded, whether to offer a
 * retry and when the stream completed.
 */
package com.midezo.deviceinfo.activity.video_call.bairui;

import android.annotation.SuppressLint;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Flowable;

/**
 * 百睿Presenter
 */
public class BairuiViewPresenter extends RxBasePresenter<BairuiVideoContract.IView, ActivityEvent>
        implements BairuiVideoContract.IPresenter {
    private JokeNetApi netApi;
    private DataCache mDataCache;

    private DaoSession mDaoSession;

    /**
     * Hands view, lifecycle provider and Rx helper to RxBasePresenter and keeps the remaining
     * dependencies in this class.
     */
    @Inject
    public BairuiViewPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider,
                               RxHelper<ActivityEvent> rxHelper, JokeNetApi api, DataCache dataCache, DaoSession daoSession) {

        super(view, lifecycleProvider, rxHelper);
        netApi = api;
        mDaoSession = daoSession;
        mDataCache = dataCache;

    }

    @SuppressLint("CheckResult")
    @Override
    public void submitTotalDuration(String imei, int duration, String videoId, int waitDuration) {
        // The IMEI placed in the body is read from the cached device, so both a cached device and
        // a cached user are needed; duration and waitDuration go in as boxed ints.
        Map<String, Object> body = new HashMap<>();
        body.put("imei", mDataCache.getDevice().getImei());
        body.put("duration", duration);
        body.put("waitDuration", waitDuration);
        body.put("videoId", videoId);
        Flowable<BaseResponse> closedVideoCall = netApi.pushVideoCallDuration(mDataCache.getUser().getAccessToken(), createJsonBody(body));
        mRxHelper.getFlowable(closedVideoCall, mLifecycleProvider).subscribeWith(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.uploadSuccess();
            }

            // A server-reported failure shows a toast and offers a retry, unlike onError, which
            // offers none.
            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                mView.showShortToast(R.string.upload_call_time_fail);
                mView.uploadFailed(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Every error goes to the parent handler and reaches the view, with no retry offered.
                mView.uploadFailed(false);
            }

            // Only the base handling runs, so this path gives the view no failure callback.
            @Override
            public void onFail(BaseResponse response) {
                super.onFail(response);
            }

            // Completion is reported only when mView is non-null.
            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.uploadComplete();
                }
            }
        });
    }

    /**
     * Empty lifecycle hooks; this presenter does nothing on start or stop.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
