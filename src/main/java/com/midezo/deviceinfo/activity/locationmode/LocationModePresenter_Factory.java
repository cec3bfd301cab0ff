/*
 * Builds LocationModePresenter instances for Dagger. Each get() pulls a view, lifecycle provider,
 * Rx helper, network API, data cache and GreenDao manager from its providers, constructs the
 * presenter with them, and then runs the members injector on the new object. Constructor arguments
 * are fetched on every call, so repeated gets yield distinct presenters whose dependencies follow
 * each provider's own scoping.
 */
package com.midezo.deviceinfo.activity.locationmode;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationModePresenter_Factory implements Factory<LocationModePresenter> {
  /**
   * Applied after construction, so any field or method injection sees a fully built presenter.
   */
  private final MembersInjector<LocationModePresenter> locationModePresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> mNetApiProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  /**
   * Stores the providers without calling them, so creating the factory triggers no dependency
   * lookups.
   */
  public LocationModePresenter_Factory(
      MembersInjector<LocationModePresenter> locationModePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.locationModePresenterMembersInjector = locationModePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.mNetApiProvider = mNetApiProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  @Override
  public LocationModePresenter get() {
    // Arguments are evaluated in constructor order, view first and GreenDao manager last;
    // injectMembers then returns the same instance it was given.
    return MembersInjectors.injectMembers(
        locationModePresenterMembersInjector,
        new LocationModePresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            mNetApiProvider.get(),
            mDataCacheProvider.get(),
            greenDaoManagerProvider.get()));
  }

  /**
   * Does the same as the constructor, exposed as a static creation point that returns the Factory
   * interface type.
   */
  public static Factory<LocationModePresenter> create(
      MembersInjector<LocationModePresenter> locationModePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new LocationModePresenter_Factory(
        locationModePresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        mNetApiProvider,
        mDataCacheProvider,
        greenDaoManagerProvider);
  }
}
