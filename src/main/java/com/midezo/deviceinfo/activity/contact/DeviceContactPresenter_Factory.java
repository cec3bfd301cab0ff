/*
 * Builds DeviceContactPresenter instances for Dagger from seven dependencies. get pulls one value
 * from each of the six constructor providers, constructs the presenter, then runs the members
 * injector on it and returns the injected instance, so each get call produces a new presenter.
 * create is a static shortcut for the constructor that takes the same seven arguments in the same
 * order.
 */
package com.midezo.deviceinfo.activity.contact;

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

public final class DeviceContactPresenter_Factory implements Factory<DeviceContactPresenter> {
  /**
   * Applied after construction, so any field or method injection on the presenter happens once its
   * constructor has run.
   */
  private final MembersInjector<DeviceContactPresenter> deviceContactPresenterMembersInjector;

  /**
   * Each provider below feeds one constructor argument, in the order the constructor declares
   * them, and get calls each one once per presenter.
   */
  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public DeviceContactPresenter_Factory(
      MembersInjector<DeviceContactPresenter> deviceContactPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.deviceContactPresenterMembersInjector = deviceContactPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public DeviceContactPresenter get() {
    // Provider values are fetched in argument order; whether they are shared across presenters
    // depends on how each provider is scoped, not on this factory.
    return MembersInjectors.injectMembers(
        deviceContactPresenterMembersInjector,
        new DeviceContactPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            rxUtilsProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  public static Factory<DeviceContactPresenter> create(
      MembersInjector<DeviceContactPresenter> deviceContactPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new DeviceContactPresenter_Factory(
        deviceContactPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        rxUtilsProvider,
        netApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
