/*
 * Sends the unbind request using the cached user's openid and access token, and reports the
 * outcome to the activity. The request goes through mRxHelper.getFlowable with the activity's
 * lifecycle provider, runs on a new thread, and delivers on the main thread. Success calls
 * unBindSuccess. A server failure shows an unbind-failed toast. A socket timeout shows a network
 * toast. Any other error goes to the base subscriber's handling.
 */
package com.midezo.deviceinfo.activity.bind_wx;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

public class BindWxMessagePresenter extends RxBasePresenter<BindWxMessageContract.IView, ActivityEvent> implements BindWxMessageContract.IPresenter {

    private JokeNetApi mNetApi;
    private DataCache mDataCache;
    @Inject
    public BindWxMessagePresenter(IBaseView view, LifecycleProvider<ActivityEvent> provider, RxHelper<ActivityEvent> helper, JokeNetApi mNetApi, DataCache mDataCache) {
        super(view, provider, helper);
        this.mNetApi = mNetApi;
        this.mDataCache = mDataCache;
    }

    @Override
    public void unBindWx() {
        // The openid fills both of the first two arguments. getUser() must be non-null because it
        // is dereferenced three times.
        Flowable<BaseResponse> flowable = mNetApi.unBindWx(mDataCache.getUser().getOpenid(),mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccessToken());
        // The request is wrapped with the activity's lifecycle provider before scheduling.
        mRxHelper.getFlowable(flowable,mLifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {


                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        // This shows a toast through the view rather than calling unBindFail.
                        mView.showShortToast(MyApplication.getContext().getString(R.string.wechat_unbind_fail));

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.unBindSuccess();
                    }
                    @Override
                    public void onError(Throwable throwable) {
                            // A timeout is handled here without calling super, so the base error
                            // handling is skipped in that case only.
                            if(throwable instanceof SocketTimeoutException){
                                mView.showShortToast(MyApplication.getContext().getString(R.string.network_connect_exception_request_fail));

                            }else{
                                super.onError(throwable);
                            }

                    }
                });
            }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
