/*
 * Creates NoDisturbPresenter instances on request for the dependency graph. It keeps one provider
 * for each constructor argument, plus a members injector. get() takes a value from each provider,
 * builds the presenter from them, and then runs the injector on the new object. create() is the
 * static entry point a component uses to wire its providers into a factory.
 */
package com.midezo.deviceinfo.activity.no_disturb;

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

public final class NoDisturbPresenter_Factory implements Factory<NoDisturbPresenter> {
  /**
   * Applied after construction to whatever instance get() builds; a no-op injector leaves the
   * presenter exactly as the constructor made it.
   */
  private final MembersInjector<NoDisturbPresenter> noDisturbPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public NoDisturbPresenter_Factory(
      MembersInjector<NoDisturbPresenter> noDisturbPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider) {
    this.noDisturbPresenterMembersInjector = noDisturbPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  /**
   * No instance is cached here, so every call yields a new presenter. Any sharing of the arguments
   * comes from how the passed providers are scoped.
   */
  @Override
  public NoDisturbPresenter get() {
    // Providers are queried in constructor-argument order (view, lifecycle, RxHelper, net API,
    // DataCache), and the instance returned by injectMembers is what callers receive.
    return MembersInjectors.injectMembers(
        noDisturbPresenterMembersInjector,
        new NoDisturbPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get()));
  }

  /**
   * Plain forwarding to the constructor, kept as a static method so wiring code calls create()
   * rather than new.
   */
  public static Factory<NoDisturbPresenter> create(
      MembersInjector<NoDisturbPresenter> noDisturbPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider) {
    return new NoDisturbPresenter_Factory(
        noDisturbPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider);
  }
}
