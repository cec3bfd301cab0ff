/*
 * Presents the award screen. The constructor passes the view, lifecycle provider and Rx helper to
 * RxBasePresenter, and keeps the network API, data cache and database session in its own fields.
 * onStart and onStop have empty bodies.
 */
package com.midezo.deviceinfo.activity.award;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 *
 * @desc: 业务实现类
 */
public class AwardPresenter extends RxBasePresenter<AwardContract.IView, ActivityEvent>
        implements AwardContract.IPresenter {


    private JokeNetApi mNetApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;

    @Inject
    public AwardPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> helper,
                           JokeNetApi mNetApi, DataCache mDataCache, DaoSession mDaoSession) {

        super(view, lifecycleProvider, helper);
        this.mNetApi = mNetApi;
        this.mDaoSession = mDaoSession;
        this.mDataCache = mDataCache;

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

}
