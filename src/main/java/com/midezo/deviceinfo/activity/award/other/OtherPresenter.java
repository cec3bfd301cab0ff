/*
 * Fetches a page of award records and marks a single award as read through the network API, then
 * hands the results back to the attached view. Each request reads the access token from the shared
 * data cache, runs on the IO scheduler and delivers on the Android main thread, so the view
 * callbacks run on the UI thread. readFlowerList reports success with the whole response, and it
 * reports failure with either the failed response or null when the call threw. updateRead tells
 * the view only about success.
 */
package com.midezo.deviceinfo.activity.award.other;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.AwardResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OtherPresenter extends RxBasePresenter<OtherContract.IView, FragmentEvent> implements OtherContract.IPresenter {

    private JokeNetApi mNetApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;

    /**
     * The first three dependencies go to the base presenter. mView, which the callbacks use, is
     * not declared in this class, so it comes from the base class hierarchy.
     */
    @Inject
    public OtherPresenter(IBaseView view, LifecycleProvider<FragmentEvent> provider,
                          RxHelper<FragmentEvent> rxHelper, JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(view, provider, rxHelper);
        mNetApi = netApi;
        mDaoSession = daoSession;
        mDataCache = dataCache;
    }

    /**
     * pageNum and pageSize go straight through to the API, with the fixed "0" argument placed
     * between the IMEI and the page number. The token and IMEI are read from the cache at call
     * time, so a null user or device from the cache throws a NullPointerException before any
     * request is sent.
     */
    public void readFlowerList(int pageNum,int pageSize){
        mNetApi.readFlowerList(mDataCache.getUser().getAccessToken(),mDataCache.getDevice().getImei(),"0",pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AwardResponse>() {
                    @Override
                    public void onSuccess(AwardResponse response) {
                        mView.onAwardSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's handling runs first. A thrown error carries no
                        // response body, so the view gets null.
                        super.onError(e);
                        mView.onAwardFail(null);
                    }

                    @Override
                    public void onFailure(AwardResponse response) {
                        // Unlike onError, a response object exists here, and it is passed on so
                        // the view can inspect it.
                        super.onFailure(response);
                        mView.onAwardFail(response);
                    }
                });
    }
    /**
     * Only success reaches the view. Errors and failures stop after the base subscriber's own
     * handling.
     */
    public void updateRead(String awardId){
        mNetApi.readOwnFlowerStatus(mDataCache.getUser().getAccessToken(),awardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // This guards against the view being gone by the time the reply is
                        // delivered on the main thread.
                        if (mView != null) {
                            mView.onUpdateReadSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                    }
                });
    }

    /**
     * onStart and onStop are required by the presenter interface and do nothing here.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

}
