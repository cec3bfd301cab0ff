/*
 * Presenter tied to the activity lifecycle through RxBasePresenter. It stores the net API,
 * Picasso, data cache and DAO session it receives by injection. onStart and onStop do nothing, and
 * the activity makes its own network and database calls.
 */
package com.midezo.deviceinfo.activity.wx_notify_set;

import android.net.Uri;
import android.os.Parcelable;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class WxNotifySetPresenter extends RxBasePresenter<WxNotifySetContract.IView, ActivityEvent>
        implements WxNotifySetContract.IPresenter {
    private Uri mUri;
    private static final int TEXT_CHANGE = 1;
    private static final int AVATOR_CHANGE = 2;
    private static final int NO_CHANGE = 0;
    private JokeNetApi mNetApi;
    private Picasso mPicasso;
    private DataCache mDataCache;
    private DaoSession mDaoSession;
    /**
     * Starts at NO_CHANGE and can be read or written from outside because it is public.
     */
    public int type_change = NO_CHANGE;
    private String name = null;
    private Parcelable mContact;
    private String phone = null;
    public static final int SELF = 0;
    public static final int OTHERS = 1;
    public static final int WHITECONTACT = 2;

    /**
     * The view, lifecycle provider and Rx helper go to the base class. The remaining four
     * arguments are kept in fields. Instances are built by WxNotifySetPresenter_Factory.
     */
    @Inject
    public WxNotifySetPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityEventLifecycleProvider,
                                RxHelper<ActivityEvent> activityEventRxHelper, JokeNetApi netApi,
                                Picasso picasso, DataCache dataCache, DaoSession daoSession) {
        super(view, activityEventLifecycleProvider, activityEventRxHelper);
        this.mNetApi = netApi;
        this.mPicasso = picasso;
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;

    }


    /**
     * Nothing is started here, so onStop has nothing to release.
     */
    @Override
    public void onStart() {
    }


    @Override
    public void onStop() {
    }
}
