package com.midezo.deviceinfo.activity.campus_msg;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a CampusMsgPresenter through its constructor, then runs the members injector on it.
 */
public final class CampusMsgPresenter_Factory implements Factory<CampusMsgPresenter> {
    private final MembersInjector<CampusMsgPresenter> campusMsgPresenterMembersInjector;
    private final Provider<IBaseView> viewProvider;
    private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
    private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;
    private final Provider<JokeNetApi> jokeNetApiProvider;
    private final Provider<DataCache> dataCacheProvider;
    private final Provider<DaoSession> mDaoSessionProvider;

    public CampusMsgPresenter_Factory(
            MembersInjector<CampusMsgPresenter> campusMsgPresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> jokeNetApiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> mDaoSessionProvider) {
        this.campusMsgPresenterMembersInjector = campusMsgPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.activityLifecycleProvider = activityLifecycleProvider;
        this.activityEventRxHelperProvider = activityEventRxHelperProvider;
        this.jokeNetApiProvider = jokeNetApiProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.mDaoSessionProvider = mDaoSessionProvider;
    }
    /**
     * Each call builds a new presenter and asks every provider again. Only providers wrapped in
     * DoubleCheck return the same object twice. Field injection runs after the constructor, so
     * injected fields are still unset inside it.
     */
    @Override
    public CampusMsgPresenter get() {
        // The arguments must stay in the order of CampusMsgPresenter's constructor: view,
        // lifecycle, RxHelper, net API, cache, DAO session.
        return MembersInjectors.injectMembers(
                campusMsgPresenterMembersInjector,
                new CampusMsgPresenter(
                        viewProvider.get(),
                        activityLifecycleProvider.get(),
                        activityEventRxHelperProvider.get(),
                        jokeNetApiProvider.get(),
                        dataCacheProvider.get(),
                        mDaoSessionProvider.get()));
    }

    /**
     * Same as the constructor. The component uses this to build the presenter provider.
     */
    public static Factory<CampusMsgPresenter> create(
            MembersInjector<CampusMsgPresenter> campusMsgPresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> jokeNetApiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> mDaoSessionProvider) {
        return new CampusMsgPresenter_Factory(
                campusMsgPresenterMembersInjector,
                viewProvider,
                activityLifecycleProvider,
                activityEventRxHelperProvider,
                jokeNetApiProvider,
                dataCacheProvider,
                mDaoSessionProvider);
    }
}
