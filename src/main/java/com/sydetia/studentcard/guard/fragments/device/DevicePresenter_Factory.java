/*
 * Dagger factory for DevicePresenter. It holds one Provider per constructor argument plus a
 * MembersInjector. Each get() pulls a fresh value from every provider in the constructor's
 * parameter order and builds a new presenter. It then runs the members injector on that instance
 * through MembersInjectors.injectMembers and returns the result, so every call yields a separate
 * presenter unless a caller scopes it. create() is a static shortcut to the constructor.
 */
package com.sydetia.studentcard.guard.fragments.device;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DevicePresenter_Factory implements Factory<DevicePresenter> {
  /**
   * Applied after construction to fill any injectable fields or methods on the new presenter.
   */
  private final MembersInjector<DevicePresenter> devicePresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<JokeNetApi> japiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public DevicePresenter_Factory(
      MembersInjector<DevicePresenter> devicePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<JokeNetApi> japiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.devicePresenterMembersInjector = devicePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.japiProvider = japiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.fragmentEventRxHelperProvider = fragmentEventRxHelperProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public DevicePresenter get() {
    // Providers are read in the presenter constructor's parameter order (view, lifecycle, API,
    // cache, RxHelper, DAO session), so swapping two same-typed arguments here would go unnoticed
    // by the compiler.
    return MembersInjectors.injectMembers(
        devicePresenterMembersInjector,
        new DevicePresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            japiProvider.get(),
            dataCacheProvider.get(),
            fragmentEventRxHelperProvider.get(),
            daoSessionProvider.get()));
  }

  public static Factory<DevicePresenter> create(
      MembersInjector<DevicePresenter> devicePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<JokeNetApi> japiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    // Takes the same arguments in the same order as the constructor; callers use this instead of
    // new.
    return new DevicePresenter_Factory(
        devicePresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        japiProvider,
        dataCacheProvider,
        fragmentEventRxHelperProvider,
        daoSessionProvider);
  }
}
