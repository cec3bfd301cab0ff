/*
 * Performs the reward screen's two network calls through JokeNetApi, each carrying the device IMEI
 * and the user's openid and access token from DataCache. onStart triggers the load, and the flower
 * count it returns goes to the view's initReward. sendReward posts the chosen count and reports
 * success to the view. Both requests pass through RxHelper.getFlowable with the lifecycle
 * provider, run on the io scheduler and deliver results on the main thread. A failure response
 * shows its message, a timeout shows a fixed network message, and other errors fall through to
 * ResponseSubscriber.
 */
package com.midezo.deviceinfo.activity.love_reward;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

/**爱心奖励
 */

public class LoveRewardPresenter extends RxBasePresenter<LoveRewardContract.IView, ActivityEvent> implements LoveRewardContract.IPresenter {

    private JokeNetApi mNetApi;
    private DataCache mDataCache;
    /**
     * The view, lifecycle provider and RxHelper go to RxBasePresenter, which exposes them as
     * mView, mLifecycleProvider and mRxHelper used below.
     */
    @Inject
    public LoveRewardPresenter(IBaseView view, LifecycleProvider<ActivityEvent> provider, RxHelper<ActivityEvent> rxHelper , JokeNetApi netApi,DataCache dataCache) {
        super(view, provider,rxHelper);
        this.mNetApi = netApi;
        this.mDataCache = dataCache;
    }

    @Override
    public void onStart() {
         getDeviceReward();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void getDeviceReward() {
    // The IMEI, openid and access token are read from DataCache each time the request is built,
    // not stored in the presenter.
    mRxHelper.getFlowable(mNetApi.queryFlower(mDataCache.getDevice().getImei(),mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccessToken()),mLifecycleProvider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<DeviceMsgResponse>() {

                @Override
                public void onSuccess(DeviceMsgResponse response) {
                    // getOpFlower becomes the activity's starting count for its plus and minus
                    // buttons.
                    mView.initReward(response.getOpFlower());
                }

                @Override
                public void onFailure(DeviceMsgResponse response) {
                    mView.showShortToast(response.getMsg());
                }

                @Override
                public void onError(Throwable t) {
                    // Timeouts get a fixed string resource; every other throwable uses
                    // ResponseSubscriber's default handling.
                    if(t instanceof SocketTimeoutException){
                        ToastUtil.toastShort(R.string.network_connect_exception_request_fail);
                    }else {
                        super.onError(t);
                    }
                }
            });

    }

    @Override
    public void sendReward(int reward) {
        // The reward value is sent unchanged; its bounds come only from the activity's click
        // handlers.
        mRxHelper.getFlowable(mNetApi.sendReward(mDataCache.getDevice().getImei(),mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccessToken(),reward),mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.showRewardSuccess();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // A non-success response shows the server's message through the view's
                        // showShortToast.
                        mView.showShortToast(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        if(t instanceof SocketTimeoutException){
                            ToastUtil.toastShort(R.string.network_connect_exception_request_fail);
                        }else {
                            super.onError(t);
                        }
                    }

                });
    }


}
