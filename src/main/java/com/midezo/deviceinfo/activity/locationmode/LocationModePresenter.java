/*
 * Reads and writes the device's positioning settings over the network API for the location-mode
 * screen. Starting the presenter triggers a query whose result is pushed to the view. A set
 * request posts the new mode and level; on a 200 code it writes both back into the cached device
 * before the view is told. Both requests take the access token from the cached user and the IMEI
 * from the cached device, so DataCache must hold both.
 */
package com.midezo.deviceinfo.activity.locationmode;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.LocationModeResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LocationModePresenter extends RxBasePresenter<LocationModeContract.IView, ActivityEvent>
        implements LocationModeContract.IPresenter {
    private JokeNetApi mNetApi;
    private DataCache mDataCache;
    private GreenDaoManager greenDaoManager;

    @Inject
    public LocationModePresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider
            , RxHelper<ActivityEvent> rxHelper
            , JokeNetApi netService
            , DataCache dataCache
            , GreenDaoManager greenDaoManager
    ) {
        super(view, lifecycleProvider, rxHelper);
        this.mNetApi = netService;
        this.mDataCache = dataCache;
        this.greenDaoManager = greenDaoManager;
    }

    @Override
    public void onStart() {
        // Each start refreshes the displayed mode from the server.
        queryLocationMode();

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Parses the cached positioning interval; an empty or null string gives 0, while non-numeric
     * text makes Integer.parseInt throw NumberFormatException.
     */
    public int getLocationInterval(){
        if (!TextUtils.isEmpty(mDataCache.getDevice().getPositioningInterval())){
            return Integer.parseInt(mDataCache.getDevice().getPositioningInterval());
        }else {
            return 0;
        }
    }
    /**
     * Same rule for the cached level: after a successful set with level 2 the cache holds "2" and
     * this returns 2.
     */
    public int getLocationLevel(){
        if (!TextUtils.isEmpty(mDataCache.getDevice().getPositioningModelLevel())){
            return Integer.parseInt(mDataCache.getDevice().getPositioningModelLevel());
        }else {
            return 0;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void queryLocationMode() {
        // The API call is wrapped by mRxHelper with the DESTROY event and the activity's lifecycle
        // provider.
        Flowable<LocationModeResponse> flowable =
                mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(
                        mNetApi.queryLocationMode(mDataCache.getUser().getAccessToken(),mDataCache.getDevice().getImei()), mLifecycleProvider);
        // The last observeOn decides where the subscriber callbacks run, so the view is updated on
        // the main thread.
        flowable.observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<LocationModeResponse>() {
                    @Override
                    public void onSuccess(LocationModeResponse response) {
                        // A response without data leaves the view as it is.
                        if (response.getData()!=null){
                            mView.setLocationMode(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFail(LocationModeResponse response) {
                        super.onFail(response);


                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setLocationMode(final int locationMode, final int positioningModeLevel) {
        Flowable<BaseResponse> flowable =
                mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(
                        mNetApi.setLocationMode(mDataCache.getUser().getAccessToken()
                                , locationMode
                                , mDataCache.getDevice().getImei()
                                , positioningModeLevel
                        )
                        , mLifecycleProvider);
        // The cache write happens in doOnNext on the io scheduler, before the hop to the main
        // thread, so the cache is already updated when the view hears of success.
        flowable.observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode()==200){//保存修改
                            // The mode value is stored as the positioning interval string: for
                            // mode 3 and level 2 the device caches "3" and "2", which the getters
                            // then read back as 3 and 2.
                            mDataCache.getDevice().setPositioningInterval(locationMode+"");
                            mDataCache.getDevice().setPositioningModelLevel(positioningModeLevel+"");

                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // All three subscriber callbacks dismiss the loading dialog, so success,
                        // error and failure each close it.
                        mView.dismissLoadingDialog();
                        mView.setLocationModeSuccess(locationMode);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        mView.dismissLoadingDialog();

                    }
                });
    }
}
