package com.midezo.deviceinfo.activity.relationship;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * Presenter of the relationship picker; the choice is made on the screen and handed back to the
 * caller, so nothing is loaded or sent here.
 */
public class RelationshipPresenter extends RxBasePresenter<IBaseView, ActivityEvent> implements IBasePresenter {

    /**
     * Only the view, lifecycle provider and helper are passed on to the base class.
     */
    @Inject
    public RelationshipPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper,
                                 Picasso picasso, JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
    }

    /**
     * Nothing is loaded or subscribed here, so there is nothing to start or stop.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
