/*
 * Loads a paged list of award records for the current user and device, and marks a single record
 * as read, passing results to the fragment's view. Both requests read the access token from
 * DataCache at call time, run on the io scheduler and deliver callbacks on the Android main
 * thread. readFlowerList sends every outcome to the view: success to onAwardSuccess, and both
 * server failure and transport error to onAwardFail. updateRead reports only success, and onStart
 * and onStop do nothing.
 */
package com.midezo.deviceinfo.activity.award.own;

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

public class OwnPresenter extends RxBasePresenter<OwnContract.IView, FragmentEvent> implements OwnContract.IPresenter{

    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    private DataCache mDataCache;
    /**
     * Built by the injector. The view, lifecycle provider and helper go to RxBasePresenter, which
     * supplies the mView used in the callbacks below.
     */
    @Inject
    public OwnPresenter(IBaseView view, LifecycleProvider<FragmentEvent> provider, RxHelper<FragmentEvent> helper, JokeNetApi mNetApi, DataCache mDataCache, DaoSession mDaoSession) {
        super(view, provider, helper);
        this.mNetApi = mNetApi;
        this.mDaoSession = mDaoSession;
        this.mDataCache = mDataCache;
    }


    public void readFlowerList(int pageNumber, int pageSize) {
        // getUser() and getDevice() are dereferenced directly, so both must already be cached or
        // this call throws before any request is made. pageNumber and pageSize are forwarded
        // unchanged.
        mNetApi.readFlowerList(mDataCache.getUser().getAccessToken(), mDataCache.getDevice().getImei(), "1",
                pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AwardResponse>() {
                    @Override
                    public void onSuccess(AwardResponse awardResponse) {
                        // The whole response goes to the view, which reads the records from it.
                        mView.onAwardSuccess(awardResponse);
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        // Network errors are handled by the base subscriber first, then reported
                        // to the view without a response.
                        super.onError(throwable);
                        // Passing null rather than a response lets the view tell a transport error
                        // apart from a server-side failure.
                        mView.onAwardFail(null);

                    }

                    @Override
                    public void onFailure(AwardResponse awardResponse) {
                        // The base failure handling runs first, then the view gets the server's
                        // response so it can inspect what was returned.
                        super.onFailure(awardResponse);
                        mView.onAwardFail(awardResponse);
                    }
                });
    }

    /**
     *  修改已读状态接口
     */
    public void updateRead(String id) {
       // Only the access token and the record id are sent here, with no device IMEI.
       mNetApi.readOwnFlowerStatus(mDataCache.getUser().getAccessToken(), id).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new ResponseSubscriber<BaseResponse>() {
                   @Override
                   public void onSuccess(BaseResponse response) {
                        // mView is checked before use, so a late success after the view is gone is
                        // dropped silently.
                        if (mView != null) {
                            mView.onUpdateReadSuccess();
                        }
                   }

                   // Errors and failures only reach the base subscriber, so the view is never told
                   // that marking as read failed.
                   @Override
                   public void onError(Throwable throwable) {
                       super.onError(throwable);
                   }

                   @Override
                   public void onFailure(BaseResponse response) {
                       super.onFailure(response);
                   }
               });
    }



    /**
     * No lifecycle work is needed here, so both hooks are empty.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
