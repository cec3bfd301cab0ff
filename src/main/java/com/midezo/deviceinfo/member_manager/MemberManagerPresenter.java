/*
 * Presenter for the member management screen. It passes the view, lifecycle provider and Rx helper
 * to its base class and keeps the network API, data cache and DAO session as its own fields. Its
 * start and stop hooks do nothing.
 */
package com.midezo.deviceinfo.member_manager;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class MemberManagerPresenter extends RxBasePresenter<MemberManagerContract.IView, ActivityEvent> implements MemberManagerContract.IPresenter {

    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    private DataCache mDataCache;

    /**
     * Marked for injection so the dependency graph can construct it: the base class gets the first
     * three arguments and this class stores the rest.
     */
    @Inject
    public MemberManagerPresenter(IBaseView iBaseView,
                                  LifecycleProvider<ActivityEvent> lifecycleProvider,
                                  RxHelper<ActivityEvent> rxHelper,
                                  JokeNetApi netApi,
                                  DataCache dataCache,
                                  DaoSession daoSession) {
        super(iBaseView, lifecycleProvider, rxHelper);
        this.mNetApi = netApi;
        this.mDaoSession = daoSession;
        this.mDataCache = dataCache;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
