/*
 * Dagger factory that creates a WxBindPresenter on each get call. It holds one provider per
 * constructor argument, asks each provider for a value and passes the values to the constructor in
 * the order it declares. It then runs the members injector on the new presenter, so any injected
 * fields are filled after construction. create is the static entry point that wires the providers
 * in.
 */
package com.midezo.adddevice.activity.wxbind;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WxBindPresenter_Factory implements Factory<WxBindPresenter> {

    /**
     * Applied after construction; it fills fields of the presenter, not constructor arguments.
     */
    private final MembersInjector<WxBindPresenter> wxBindPresenterMembersInjector;
    private final Provider<IBaseView> viewProvider;
    private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
    private final Provider<JokeNetApi> netApiProvider;
    private final Provider<DaoSession> daoSessionProvider;
    private final Provider<DataCache> cacheProvider;
    private final Provider<SpHelper> spHelperProvider;
    /**
     * Supplies the RxHelper that becomes the presenter's last constructor argument.
     */
    private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;

    public WxBindPresenter_Factory(
            MembersInjector<WxBindPresenter> wxBindPresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<JokeNetApi> netApiProvider,
            Provider<DaoSession> daoSessionProvider,
            Provider<DataCache> cacheProvider,
            Provider<SpHelper> spHelperProvider,
            Provider<RxHelper<ActivityEvent>> rxUtilsProvider) {
        this.wxBindPresenterMembersInjector = wxBindPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.activityLifecycleProvider = activityLifecycleProvider;
        this.netApiProvider = netApiProvider;
        this.daoSessionProvider = daoSessionProvider;
        this.cacheProvider = cacheProvider;
        this.spHelperProvider = spHelperProvider;
        this.rxUtilsProvider = rxUtilsProvider;
    }

    @Override
    public WxBindPresenter get() {
        // Every call builds a fresh presenter and calls each provider's get once. Whether
        // instances are shared is therefore decided by the providers, not here.
        return MembersInjectors.injectMembers(
                wxBindPresenterMembersInjector,
                new WxBindPresenter(
                        viewProvider.get(),
                        activityLifecycleProvider.get(),
                        netApiProvider.get(),
                        daoSessionProvider.get(),
                        cacheProvider.get(),
                        spHelperProvider.get(),
                        rxUtilsProvider.get()));
    }

    /**
     * Only stores the providers; nothing is fetched until get is called, so a failing provider
     * shows up at get time.
     */
    public static Factory<WxBindPresenter> create(
            MembersInjector<WxBindPresenter> wxBindPresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<JokeNetApi> netApiProvider,
            Provider<DaoSession> daoSessionProvider,
            Provider<DataCache> cacheProvider,
            Provider<SpHelper> spHelperProvider,
            Provider<RxHelper<ActivityEvent>> rxUtilsProvider) {
        return new WxBindPresenter_Factory(
                wxBindPresenterMembersInjector,
                viewProvider,
                activityLifecycleProvider,
                netApiProvider,
                daoSessionProvider,
                cacheProvider,
                spHelperProvider,
                rxUtilsProvider);
    }
}
