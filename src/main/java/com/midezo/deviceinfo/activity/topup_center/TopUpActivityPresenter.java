/*
 * Presenter for the top-up screen. It keeps the network API and data cache passed in by Dagger and
 * hands the view, lifecycle provider and Rx helper to RxBasePresenter. Its start and stop hooks
 * are empty, so the saving and navigation logic runs in the activity.
 */
package com.midezo.deviceinfo.activity.topup_center;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class TopUpActivityPresenter extends RxBasePresenter<TopUpActivityContract.IView, ActivityEvent>
        implements TopUpActivityContract.IPresenter {


    /**
     * Both fields are set once in the constructor and are not read anywhere in this class.
     */
    private JokeNetApi mNetApi;
    private DataCache mDataCache;

    @Inject
    public TopUpActivityPresenter(IBaseView view, LifecycleProvider<ActivityEvent> provider, RxHelper<ActivityEvent> rxHelper, JokeNetApi mNetApi, DataCache mDataCache) {
        super(view, provider, rxHelper);
        this.mNetApi=mNetApi;
        this.mDataCache =mDataCache;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
