/*
 * Issues the monitor screen's three network calls and reports their results to the view. Each call
 * reads device and user credentials from DataCache at call time, ties the stream to the activity's
 * DESTROY event and delivers results on the main thread. monitor sends the command for a given
 * phone and drives the loading dialog; init loads the admin name and phone, and getMonitorPhone
 * loads a separate caring phone.
 */
package com.midezo.deviceinfo.activity.monitor_watch;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.MonitorRespones;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class MonitorPresenter extends RxBasePresenter<MonitorContract.IView, ActivityEvent>  implements MonitorContract.IPresenter {
    private JokeNetApi netApi;
    private DataCache mDataCache;
    @Inject
    public MonitorPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityEventLifecycleProvider, RxHelper<ActivityEvent> activityEventRxHelper,JokeNetApi api,DataCache dataCache) {
        super(view, activityEventLifecycleProvider, activityEventRxHelper);
        this.netApi =api;
        this.mDataCache = dataCache;
    }

    @Override
    public void onStart() {

    }



    @Override
    public void onStop() {

    }
    @SuppressLint("CheckResult")
    @Override
    public void monitor(String phone) {
        // The loading dialog opened here is closed in each of the three callbacks below.
        if (mView != null){
            mView.showLoading(R.string.send_monitor_ing);
        }
        // Bound to the DESTROY event through the lifecycle provider, with callbacks moved to the
        // main thread because they update the view; the request carries vendor, IMEI, openid,
        // access token, the fixed value 1 and the phone.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(netApi.monitorDevice(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken(), 1, phone),mLifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {

                        if (mView != null){
                            // monitorSuccess runs before the loading dialog is dismissed.
                            mView.monitorSuccess();
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                       String msg = response.getMsg();
                        // Code 5001 with an empty message gets a fixed fallback text; any other
                        // code passes its message through unchanged, even when empty.
                        if (response.getCode() == 5001 && TextUtils.isEmpty(msg)){
                            msg = "请求超时，请稍后再试";
                        }
                        if (mView != null){
                            mView.onFailure(msg);
                            mView.dismissLoadingDialog();
                        }

                        LogUtil.e("qqqqq", "res:"+response.getCode()+"---"+response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the base subscriber's own error handling before the
                        // dialog closes.
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                });
    }
    @SuppressLint("CheckResult")
    @Override
    public void getMonitorPhone() {
        // Same pipeline as monitor but without a loading dialog; the result's caring phone goes to
        // getPhoneSuccess.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(netApi.queryMonitorPhone(mDataCache.getUser().getOpenid(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken()),mLifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<MonitorRespones>() {
                    @Override
                    public void onSuccess(MonitorRespones respones) {
                        if (mView != null){
                            mView.getPhoneSuccess(respones.getPhone_caring());
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void init() {
        // Queries by device IMEI and user credentials; on success the admin name and phone go to
        // getAdminSuccess, which the activity uses as the send target. Only success is handled in
        // this subscriber.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(netApi.getMonitorPhone(mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccessToken()),mLifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<MonitorRespones>() {
                    @Override
                    public void onSuccess(MonitorRespones respones) {
                        if (mView != null){
                            mView.getAdminSuccess(respones.getAdmin_name(), respones.getAdmin_phone());
                        }
                    }
                });
    }
}
