/*
 * Dagger factory for TopUpActivityPresenter. Each get call takes one value from each of the five
 * constructor providers, builds a presenter from them, and then runs the members injector on the
 * new instance before returning it.
 */
package com.midezo.deviceinfo.activity.topup_center;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopUpActivityPresenter_Factory implements Factory<TopUpActivityPresenter> {
    /**
     * Runs after construction to fill any injectable fields or methods that the presenter or its
     * supertypes declare.
     */
    private final MembersInjector<TopUpActivityPresenter> topUpActivityPresenterMembersInjector;

    private final Provider<IBaseView> viewProvider;

    private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

    private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

    private final Provider<JokeNetApi> mNetApiProvider;

    private final Provider<DataCache> mDataCacheProvider;

    public TopUpActivityPresenter_Factory(
            MembersInjector<TopUpActivityPresenter> topUpActivityPresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> mNetApiProvider,
            Provider<DataCache> mDataCacheProvider) {
        this.topUpActivityPresenterMembersInjector = topUpActivityPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.activityLifecycleProvider = activityLifecycleProvider;
        this.activityEventRxHelperProvider = activityEventRxHelperProvider;
        this.mNetApiProvider = mNetApiProvider;
        this.mDataCacheProvider = mDataCacheProvider;
    }

    @Override
    public TopUpActivityPresenter get() {
        // Provider values are passed in constructor parameter order: view, lifecycle provider, Rx
        // helper, network API, data cache.
        return MembersInjectors.injectMembers(
                topUpActivityPresenterMembersInjector,
                new TopUpActivityPresenter(
                        viewProvider.get(),
                        activityLifecycleProvider.get(),
                        activityEventRxHelperProvider.get(),
                        mNetApiProvider.get(),
                        mDataCacheProvider.get()));
    }

    /**
     * Static entry point with the same arguments as the constructor, used to obtain the factory as
     * a Factory.
     */
    public static Factory<TopUpActivityPresenter> create(
            MembersInjector<TopUpActivityPresenter> topUpActivityPresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> mNetApiProvider,
            Provider<DataCache> mDataCacheProvider) {
        return new TopUpActivityPresenter_Factory(
                topUpActivityPresenterMembersInjector,
                viewProvider,
                activityLifecycleProvider,
                activityEventRxHelperProvider,
                mNetApiProvider,
                mDataCacheProvider);
    }
}
