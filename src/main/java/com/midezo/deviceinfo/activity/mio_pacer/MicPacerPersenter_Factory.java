/*
 * Builds MicPacerPersenter instances on demand. It keeps one provider per constructor argument
 * plus a members injector. get() pulls a value from each provider, calls the constructor, then
 * runs the injector on the result. Nothing is cached here, so every get() yields a new presenter.
 * Whether the arguments themselves are shared depends on the providers passed in;
 * DaggerMocPacerComponent wraps the RxHelper, net API and DaoSession in DoubleCheck.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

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

public final class MicPacerPersenter_Factory implements Factory<MicPacerPersenter> {
    /**
     * Applied after construction. The component passes a noOp injector, so no fields are set this
     * way.
     */
    private final MembersInjector<MicPacerPersenter> micPacerPersenterMembersInjector;
    
    private final Provider<IBaseView> viewProvider;
    
    private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
    
    private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;
    
    private final Provider<JokeNetApi> jokeNetApiProvider;
    
    private final Provider<DataCache> dataCacheProvider;
    
    private final Provider<DaoSession> mDaoSessionProvider;
    
    /**
     * Stores the providers without calling them, so no dependency is created until get().
     */
    public MicPacerPersenter_Factory(
            MembersInjector<MicPacerPersenter> micPacerPersenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> jokeNetApiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> mDaoSessionProvider) {  
        this.micPacerPersenterMembersInjector = micPacerPersenterMembersInjector;
        this.viewProvider = viewProvider;
        this.activityLifecycleProvider = activityLifecycleProvider;
        this.activityEventRxHelperProvider = activityEventRxHelperProvider;
        this.jokeNetApiProvider = jokeNetApiProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.mDaoSessionProvider = mDaoSessionProvider;
    }

    @Override
    public MicPacerPersenter get() {
        // Providers are invoked in constructor parameter order each time. injectMembers runs the
        // injector on the new object and returns that same instance.
        return MembersInjectors.injectMembers(micPacerPersenterMembersInjector, new MicPacerPersenter(viewProvider.get(), activityLifecycleProvider.get(), activityEventRxHelperProvider.get(), jokeNetApiProvider.get(), dataCacheProvider.get(), mDaoSessionProvider.get()));
    }

    /**
     * Static shorthand for the constructor. Providers are not checked here, so a null one only
     * fails when get() dereferences it.
     */
    public static Factory<MicPacerPersenter> create(
            MembersInjector<MicPacerPersenter> micPacerPersenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> jokeNetApiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> mDaoSessionProvider) {  
        return new MicPacerPersenter_Factory(micPacerPersenterMembersInjector, viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        jokeNetApiProvider,
        dataCacheProvider,
        mDaoSessionProvider);
    }
}
