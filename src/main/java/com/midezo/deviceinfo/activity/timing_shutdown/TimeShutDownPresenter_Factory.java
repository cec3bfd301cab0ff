/*
 * Builds TimeShutDownPresenter instances for injection. It holds one Provider for each constructor
 * argument, plus a members injector. Every get call pulls a value from each provider, constructs a
 * new presenter and then runs the members injector on it.
 */
package com.midezo.deviceinfo.activity.timing_shutdown;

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

public final class TimeShutDownPresenter_Factory implements Factory<TimeShutDownPresenter> {
    /**
     * Applied to each new presenter after construction, so any injected fields or methods are
     * filled only once the constructor has run.
     */
    private final MembersInjector<TimeShutDownPresenter> timeShutDownPresenterMembersInjector;

    private final Provider<IBaseView> viewProvider;

    private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

    private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

    private final Provider<DataCache> dataCacheProvider;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<JokeNetApi> netApiProvider;

    /**
     * Only stores the providers and does not call any of them, so no dependency is created until
     * get is called.
     */
    public TimeShutDownPresenter_Factory(
            MembersInjector<TimeShutDownPresenter> timeShutDownPresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> rxHelperProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> daoSessionProvider,
            Provider<JokeNetApi> netApiProvider) {
        this.timeShutDownPresenterMembersInjector = timeShutDownPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.activityLifecycleProvider = activityLifecycleProvider;
        this.activityEventRxHelperProvider = rxHelperProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.daoSessionProvider = daoSessionProvider;
        this.netApiProvider = netApiProvider;
    }

    /**
     * Nothing is cached here, so each call returns a new presenter. Sharing one instance would
     * need a scoping wrapper such as DoubleCheck around this factory.
     */
    @Override
    public TimeShutDownPresenter get() {
        // The providers are called in argument order: view, lifecycle provider, RxHelper,
        // DataCache, DaoSession, then JokeNetApi. injectMembers returns the same presenter it was
        // given.
        return MembersInjectors.injectMembers(
                timeShutDownPresenterMembersInjector,
                new TimeShutDownPresenter(
                        viewProvider.get(),
                        activityLifecycleProvider.get(),
                        activityEventRxHelperProvider.get(),
                        dataCacheProvider.get(),
                        daoSessionProvider.get(),
                        netApiProvider.get()));
    }

    /**
     * Static entry point that callers use in place of the constructor. The arguments are passed
     * through unchanged and in the same order.
     */
    public static Factory<TimeShutDownPresenter> create(
            MembersInjector<TimeShutDownPresenter> timeShutDownPresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> rxHelperProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> daoSessionProvider,
            Provider<JokeNetApi> netApiProvider) {
        return new TimeShutDownPresenter_Factory(
                timeShutDownPresenterMembersInjector,
                viewProvider,
                activityLifecycleProvider,
                rxHelperProvider,
                dataCacheProvider,
                daoSessionProvider,
                netApiProvider);
    }
}
