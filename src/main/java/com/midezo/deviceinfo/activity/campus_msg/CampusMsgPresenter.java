/*
 * Runs the campus-notice network requests for the view. queryCampus fetches one page and
 * updateRead marks one notice read, both using the current user's access token from DataCache.
 * Each call subscribes on the IO scheduler and delivers on the Android main thread, and results
 * reach mView only while it is non-null. A page failure, from either onError or onFailure, calls
 * onCampusFail after the base handling; for updateRead only success is reported to the view.
 */
package com.midezo.deviceinfo.activity.campus_msg;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.CampusResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CampusMsgPresenter extends RxBasePresenter<CampusMsgContract.IView, ActivityEvent> implements
        CampusMsgContract.IPresenter {

    private JokeNetApi mNetApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;

    /**
     * All six arguments come from injection; the view, lifecycle provider and rxHelper are passed
     * to the base class.
     */
    @Inject
    public CampusMsgPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider,
                              RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi,
                              DataCache dataCache, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        mNetApi = netApi;
        mDaoSession = daoSession;
        mDataCache = dataCache;
    }

    public void queryCampus(int currentPage, int pageSize){
        // The access token is read once, when the request is built, so the user must already be
        // held by DataCache.
        mNetApi.getCampusPage(mDataCache.getUser().getAccessToken(), currentPage, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<CampusResponse>() {
                @Override
                public void onSuccess(CampusResponse campusResponse) {
                    if(mView!=null){
                        mView.onCampusSuccess(campusResponse);
                    }
                }

                // Errors and failures go to the base handler and then to the view's onCampusFail.
                @Override
                public void onError(Throwable e) {
                    // The view uses onCampusFail to stop its spinner and, for load-more, to step
                    // currentPage back.
                    super.onError(e);
                    if(mView!=null){
                        mView.onCampusFail();
                    }
                }

                @Override
                public void onFailure(CampusResponse response) {
                    // Receives the response that ResponseSubscriber routed to failure instead of
                    // onSuccess.
                    super.onFailure(response);
                    if(mView!=null){
                        mView.onCampusFail();
                    }
                }
            });
    }

    /**
     * noticeId is sent as given. Success reaches the view with no payload, so the view must
     * remember which row was tapped.
     */
    public void updateRead(String noticeId){
        mNetApi.updateCampusIsReade(mDataCache.getUser().getAccessToken(), noticeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    if(mView!=null){
                        mView.onUpdateReadSuccess();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Only the base handling runs here, and the view's onUpdateReadFail is not
                    // called.
                    super.onError(e);
                }

                @Override
                public void onFailure(BaseResponse response) {
                    super.onFailure(response);
                }
            });
    }

    /**
     * Nothing is started or stopped with the lifecycle; requests are sent only when the view asks
     * for them.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
