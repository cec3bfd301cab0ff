/*
 * Builds a new MocBoradPresenter each time get is called. It pulls one instance from each of the
 * six providers and passes them to the presenter's constructor in its parameter order. It then
 * runs the members injector on the result. create is a static shortcut to the constructor. No
 * presenter is cached here, so each get returns a distinct one.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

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

public final class MocBoradPresenter_Factory implements Factory<MocBoradPresenter> {
    /**
     * Applies any field or method injection on the presenter after construction.
     */
    private final MembersInjector<MocBoradPresenter> mocBoradPresenterMembersInjector;

    /**
     * Supplies the view handed to the presenter; its type is IBaseView, not the contract's IView.
     */
    private final Provider<IBaseView> viewProvider;

    private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

    private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

    private final Provider<JokeNetApi> jokeNetApiProvider;

    private final Provider<DataCache> dataCacheProvider;

    private final Provider<DaoSession> daoSessionProvider;

    public MocBoradPresenter_Factory(
            MembersInjector<MocBoradPresenter> mocBoradPresenterMembersInjector, Provider<IBaseView> viewProvider, Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider, Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider, Provider<JokeNetApi> jokeNetApiProvider, Provider<DataCache> dataCacheProvider, Provider<DaoSession> daoSessionProvider) {
        this.mocBoradPresenterMembersInjector = mocBoradPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.activityLifecycleProvider = activityLifecycleProvider;
        this.activityEventRxHelperProvider = activityEventRxHelperProvider;
        this.jokeNetApiProvider = jokeNetApiProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public MocBoradPresenter get() {
        // injectMembers runs the injector on the new presenter and returns that same instance.
        // Provider values must follow the constructor's order: view, lifecycle provider, Rx
        // helper, network API, data cache, DAO session.
        return MembersInjectors.injectMembers(
                mocBoradPresenterMembersInjector,
                new MocBoradPresenter(
                        viewProvider.get(),
                        activityLifecycleProvider.get(),
                        activityEventRxHelperProvider.get(),
                        jokeNetApiProvider.get(),
                        dataCacheProvider.get(),
                        daoSessionProvider.get()));
    }

    /**
     * Only wraps the constructor; the providers are stored, not resolved, so none is called until
     * get.
     */
    public static Factory<MocBoradPresenter> create(
            MembersInjector<MocBoradPresenter> mocBoradPresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> jokeNetApiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> daoSessionProvider) {
        return new MocBoradPresenter_Factory(
                mocBoradPresenterMembersInjector,
                viewProvider,
                activityLifecycleProvider,
                activityEventRxHelperProvider,
                jokeNetApiProvider,
                dataCacheProvider,
                daoSessionProvider);
    }

}
