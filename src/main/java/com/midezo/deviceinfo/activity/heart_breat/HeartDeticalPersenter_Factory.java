package com.midezo.deviceinfo.activity.heart_breat;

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
 * Builds HeartDeticalPersenter through its constructor, then runs the members injector; this
 * component passes a no-op one.
 */
public final class HeartDeticalPersenter_Factory implements Factory<HeartDeticalPersenter> {
    /**
     * Runs after the constructor on each new instance, so field injection sees the constructor's
     * state.
     */
    private final MembersInjector<HeartDeticalPersenter> heartDeticalPersenterMembersInjector;
    private final Provider<IBaseView> viewProvider;
    private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
    private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;
    private final Provider<JokeNetApi> jokeNetApiProvider;
    private final Provider<DataCache> dataCacheProvider;
    private final Provider<DaoSession> mDaoSessionProvider;

    public HeartDeticalPersenter_Factory(
            MembersInjector<HeartDeticalPersenter> heartDeticalPersenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> jokeNetApiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> mDaoSessionProvider) {
        this.heartDeticalPersenterMembersInjector = heartDeticalPersenterMembersInjector;
        this.viewProvider = viewProvider;
        this.activityLifecycleProvider = activityLifecycleProvider;
        this.activityEventRxHelperProvider = activityEventRxHelperProvider;
        this.jokeNetApiProvider = jokeNetApiProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.mDaoSessionProvider = mDaoSessionProvider;
    }

    /**
     * Calls every provider on each get(), so unscoped dependencies are new each time and scoped
     * ones are shared.
     */
    @Override
    public HeartDeticalPersenter get() {
        // injectMembers applies the injector to the fresh presenter and returns that same
        // instance.
        return MembersInjectors.injectMembers(
                heartDeticalPersenterMembersInjector,
                new HeartDeticalPersenter(
                        viewProvider.get(),
                        activityLifecycleProvider.get(),
                        activityEventRxHelperProvider.get(),
                        jokeNetApiProvider.get(),
                        dataCacheProvider.get(),
                        mDaoSessionProvider.get()));
    }

    /**
     * Components call this once while wiring. Any provider passed in can be one that caches its
     * value, and get() then shares that value.
     */
    public static Factory<HeartDeticalPersenter> create(
            MembersInjector<HeartDeticalPersenter> heartDeticalPersenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> jokeNetApiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> mDaoSessionProvider) {
        return new HeartDeticalPersenter_Factory(
                heartDeticalPersenterMembersInjector,
                viewProvider,
                activityLifecycleProvider,
                activityEventRxHelperProvider,
                jokeNetApiProvider,
                dataCacheProvider,
                mDaoSessionProvider);
    }
}
