/*
 * Loads pages of homework and marks homework as read through the network API, passing the results
 * back to the screen's view. Each request takes the access token from the data cache, runs on the
 * IO scheduler and delivers on the main thread, so view callbacks may update the UI. Every
 * callback that uses the view first checks that it is still attached.
 */
package com.midezo.deviceinfo.activity.home_work;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.HomeworkResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HomeworkPresenter extends RxBasePresenter<HomeworkContract.IView, ActivityEvent>
        implements HomeworkContract.IPresenter {
    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    private DataCache mDataCache;


    @Inject
    public HomeworkPresenter(IBaseView view
            , LifecycleProvider<ActivityEvent> activityEventLifecycleProvider
            , RxHelper<ActivityEvent> rxHelper
            , JokeNetApi netApi
            , DataCache dataCache
            , DaoSession daoSession) {
        // The base class supplies mView, which the callbacks below read.
        super(view, activityEventLifecycleProvider, rxHelper);
        mNetApi = netApi;
        mDaoSession = daoSession;
        mDataCache = dataCache;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**查询作业
     *
     * @param pageNum
     * @param pageSize
     */
    public void queryHomework(int pageNum,int pageSize){
        // The user and the device are read from the cache with no null check here, so both must be
        // set before a query is made.
        mNetApi.getHomeworkPage(mDataCache.getUser().getAccessToken(),mDataCache.getDevice().getImei(),
                pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<HomeworkResponse>() {
                    @Override
                    public void onSuccess(HomeworkResponse response) {
                        if (mView != null) {
                            mView.onHomeworkSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors and failed responses get ResponseSubscriber's default handling,
                        // then the view's fail callback, which rolls back a load-more page.
                        super.onError(e);
                        if (mView != null) {
                            mView.onHomeworkFail();
                        }
                    }

                    @Override
                    public void onFailure(HomeworkResponse response) {
                        super.onFailure(response);
                        if (mView != null) {
                            mView.onHomeworkFail();
                        }
                    }
                });
    }

    /**更新作业已读*/
    public void updateRead(String homeworkId){
        // The read mark sends the user's openid along with the token. Only success reaches the
        // view; errors and failures get just ResponseSubscriber's default handling, and the view
        // is not told about them.
        mNetApi.updateHomeworkIsReade(mDataCache.getUser().getAccessToken(),homeworkId,
                mDataCache.getUser().getOpenid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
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
}
