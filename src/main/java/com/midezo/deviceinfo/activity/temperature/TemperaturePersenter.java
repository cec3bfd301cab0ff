/*
 * Issues the temperature screen's three network requests and forwards each successful result to
 * the view. Each request takes the access token from the cached user and the IMEI from the cached
 * device. It runs on the IO scheduler and delivers on the Android main thread. On success it calls
 * the matching view method when a view is present, while errors and failed responses go to
 * ResponseSubscriber's own handling. The DataCache must therefore hold a user and a device before
 * any request method is called.
 */
package com.midezo.deviceinfo.activity.temperature;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.SpHelper;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.TempOrHeartResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TemperaturePersenter extends RxBasePresenter<TemperatureContract.IView, ActivityEvent> implements TemperatureContract.IPresenter {
    private JokeNetApi mNetApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;
    private SpHelper mSpHelper;
    private DeviceInfo mDeviceInfo;


    /**
     * The view, lifecycle provider and RxHelper go to RxBasePresenter, while the net API, cache
     * and DaoSession are kept in this class.
     */
    @Inject
    public TemperaturePersenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxUtils, JokeNetApi netApi,
                                DataCache mDataCache, DaoSession daoSession) {
        super(view, lifecycleProvider, rxUtils);
        this.mNetApi = netApi;
        this.mDaoSession = daoSession;
        this.mDataCache = mDataCache;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void queryLastTemperature(String imei, String date) {
        Flowable<TempOrHeartResponse> lastTemperatureData = mNetApi.getLastHeartOrTemperature(mDataCache.getUser().getAccessToken(),
                mDataCache.getDevice().getImei(), date, "2");
        // subscribeOn moves the request off the main thread and observeOn brings the callbacks
        // back to it, so onSuccess may touch widgets.
        lastTemperatureData.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<TempOrHeartResponse>() {
                    @Override
                    public void onSuccess(TempOrHeartResponse stringBaseResponse) {
                        // The null check stops a response that arrives with no view set from
                        // throwing.
                        if (mView != null) {
                            mView.showLastTemperature(stringBaseResponse);
                        }
                    }

                    // These overrides only call the base implementation, adding nothing to
                    // ResponseSubscriber's handling of errors and failed responses.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(TempOrHeartResponse stringBaseResponse) {
                        super.onFailure(stringBaseResponse);
                    }
                });
    }

    @Override
    public void cmdGetTemperature(String imei) {
        Flowable<BaseResponse> cmdGetTemperature = mNetApi.cmdGetHeartOrTemperature(mDataCache.getUser().getAccessToken(),
                mDataCache.getDevice().getImei(), "-1", "2", "2");
        cmdGetTemperature.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse stringBaseResponse) {
                        if (mView != null) {
                            mView.cmdGetTemperatureSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(BaseResponse stringBaseResponse) {
                        super.onFailure(stringBaseResponse);
                    }
                });
    }

    @Override
    public void setSwitchOrFrequency(String open, Integer state, String frequency, int type) {
        String switchOpen = open;
        String switchFrequecy = null;
        if(type == 1){
            switchOpen = "1";
            switchFrequecy = String.valueOf(state);
        }
        if(type == 2){
            switchOpen = "2";
            switchFrequecy = frequency;
        }
        Flowable<BaseResponse> cmdGetTemperature = mNetApi.setGetHeartOrTemperature(mDataCache.getUser().getAccessToken(),
                mDataCache.getDevice().getImei(), switchFrequecy, switchOpen, "2");
        cmdGetTemperature.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse stringBaseResponse) {
                        if (mView != null) {
                            // type is captured from the method argument, so the view learns which
                            // of the two settings was applied.
                            mView.viewSetSwitchOrFreSuccess(type);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(BaseResponse stringBaseResponse) {
                        super.onFailure(stringBaseResponse);
                    }
                });
    }
}
