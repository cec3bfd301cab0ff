/*
 * Handles the network actions for the heart detail screen. Each public method calls the remote API
 * with the current user's access token and the device IMEI from the data cache. The request runs
 * on the IO scheduler and the result arrives on the Android main thread. Successful responses go
 * to the view only while it is still attached; errors and failure responses go to
 * ResponseSubscriber's default handling. onStart and onStop do nothing, so no work is tied to
 * those lifecycle calls.
 */
package com.midezo.deviceinfo.activity.heart_breat;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HeartDeticalPersenter extends RxBasePresenter<HeartDeticalContract.IView, ActivityEvent>
        implements HeartDeticalContract.IPresenter {

    private JokeNetApi mNetApi;

    private DaoSession mDaoSession;

    private SpHelper mSpHelper;

    private DeviceInfo mDeviceInfo;

    private DataCache mDataCache;

    /**
     * The view, lifecycle and Rx helper go to the base class; the API, cache and DAO session are
     * kept here. DataCache must already hold a user and a device, because every request reads
     * both.
     */
    @Inject
    public HeartDeticalPersenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxUtil, JokeNetApi mNetApi, DataCache cache, DaoSession session) {
        super(view, lifecycleProvider, rxUtil);
        this.mNetApi = mNetApi;
        this.mDaoSession = session;
        this.mDataCache = cache;
    }

    @Override
    public void queryLastHeart(String posId, String pageSize) {

        // pageSize and a fixed "1" are passed with the cached token and IMEI; the response reaches
        // the view whole, without processing here.
        mNetApi.getLastHeartOrTemperature(mDataCache.getUser().getAccessToken(), mDataCache.getDevice().getImei(), pageSize, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<TempOrHeartResponse>() {
                    @Override
                    public void onSuccess(TempOrHeartResponse data) {
                        // The null check covers a response that arrives after the view has been
                        // detached.
                        if (mView!=null){
                            mView.showLastHeart(data);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(TempOrHeartResponse data) {
                        super.onFailure(data);
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void cmdGetHeart(String getWay) {
        // Sends a command request with fixed arguments for the cached device. On success the view
        // learns only that the command was accepted; no reading is passed back.
        mNetApi.cmdGetHeartOrTemperature(mDataCache.getUser().getAccessToken(), mDataCache.getDevice().getImei(),"-1", "2","1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (mView!=null){
                            mView.cmdGetHeartSuccess();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(BaseResponse data) {
                        super.onFailure(data);
                    }
                });
    }

    @Override
    public void setSwitchOrFrequency(String switchFlag, Integer frequencyTime, String frequencyValue, final int type) {

        // Works out which values to send. For type 1 the switch flag becomes "1" and the frequency
        // is frequencyTime as text; for example, frequencyTime 30 sends "30" with flag "1". For
        // type 2 the flag is "2" and frequencyValue is sent as given. For any other type, the
        // caller's switchFlag is sent with a null frequency.
        String frequencyValueTemp;
        String switchFlagTemp;
        frequencyValueTemp=null;
        if (type==1){
            switchFlag="1";
            frequencyValueTemp=String.valueOf(frequencyTime);
        }
        // Copied after the type 1 override so that the forced "1" is carried into the request.
        switchFlagTemp=switchFlag;
        if (type==2){
            switchFlagTemp="2";
            frequencyValueTemp=frequencyValue;
        }
        // The computed frequency and flag are sent, not the raw parameters, with a fixed "1" as
        // the last argument.
        mNetApi.setGetHeartOrTemperature(mDataCache.getUser().getAccessToken(), mDataCache.getDevice().getImei(), frequencyValueTemp, switchFlagTemp,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (mView!=null){
                            // type is final so this callback can pass it back, telling the view
                            // which setting changed.
                            mView.viewSetSwitchOrFreSuccess(type);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(BaseResponse data) {
                        super.onFailure(data);
                    }
                });
    }
}
