/*
 * Builds a new TemperaturePersenter on every get by pulling one value from each of six providers,
 * passing them to the constructor in a fixed order, and then running the members injector over the
 * result. The component creates it through create and hands it to the activity's members injector.
 * Each activity injection therefore constructs a new presenter, while the providers decide which
 * inputs are shared.
 */
package com.midezo.deviceinfo.activity.temperature;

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

public final class TemperaturePersenter_Factory implements Factory<TemperaturePersenter> {
    /**
     * Applied after construction; the component passes a no-op injector, so the instance is
     * returned as constructed.
     */
    private final MembersInjector<TemperaturePersenter> temperaturePersenterMembersInjector;
    private final Provider<IBaseView> viewProvider;
    private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
    private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;
    private final Provider<JokeNetApi> jokeNetApiProvider;
    private final Provider<DataCache> dataCacheProvider;
    private final Provider<DaoSession> mDaoSessionProvider;

    public TemperaturePersenter_Factory(
            MembersInjector<TemperaturePersenter> temperaturePersenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> jokeNetApiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> mDaoSessionProvider) {
        this.temperaturePersenterMembersInjector = temperaturePersenterMembersInjector;
        this.viewProvider = viewProvider;
        this.activityLifecycleProvider = activityLifecycleProvider;
        this.activityEventRxHelperProvider = activityEventRxHelperProvider;
        this.jokeNetApiProvider = jokeNetApiProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.mDaoSessionProvider = mDaoSessionProvider;
    }

    /**
     * Argument order must match the constructor: view, lifecycle, RxHelper, net API, DataCache,
     * DaoSession. The providers are read on each call, so cached ones return the same object and
     * uncached ones may return new objects.
     */
    @Override
    public TemperaturePersenter get() {
        return MembersInjectors.injectMembers(
                temperaturePersenterMembersInjector,
                new TemperaturePersenter(
                        viewProvider.get(),
                        activityLifecycleProvider.get(),
                        activityEventRxHelperProvider.get(),
                        jokeNetApiProvider.get(),
                        dataCacheProvider.get(),
                        mDaoSessionProvider.get()));
    }

    /**
     * Static entry point used by the component; it only stores the providers, so nothing is
     * resolved until get.
     */
    public static Factory<TemperaturePersenter> create(
            MembersInjector<TemperaturePersenter> temperaturePersenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> jokeNetApiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> mDaoSessionProvider) {
        return new TemperaturePersenter_Factory(
                temperaturePersenterMembersInjector,
                viewProvider,
                activityLifecycleProvider,
                activityEventRxHelperProvider,
                jokeNetApiProvider,
                dataCacheProvider,
                mDaoSessionProvider);
    }
}
