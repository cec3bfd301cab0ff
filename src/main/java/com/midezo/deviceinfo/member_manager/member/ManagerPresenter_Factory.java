/*
 * Builds ManagerPresenter instances for dependency injection. It keeps one Provider per
 * constructor argument plus a MembersInjector. Each get() pulls values from all six providers,
 * constructs the presenter, then runs the members injector on it before returning it. The static
 * create method wraps a set of providers into such a factory.
 */
package com.midezo.deviceinfo.member_manager.member;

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

public final class ManagerPresenter_Factory implements Factory<ManagerPresenter> {
  /**
   * Applied to each new presenter after construction, to fill its injected members.
   */
  private final MembersInjector<ManagerPresenter> managerPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> fragmentEventLifecycleProvider;

  private final Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public ManagerPresenter_Factory(
      MembersInjector<ManagerPresenter> managerPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> fragmentEventLifecycleProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.managerPresenterMembersInjector = managerPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.fragmentEventLifecycleProvider = fragmentEventLifecycleProvider;
    this.fragmentEventRxHelperProvider = fragmentEventRxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * Calls every provider on each invocation, so each presenter gets whatever instance each
   * provider yields at that moment. The argument order matches ManagerPresenter's constructor:
   * view, lifecycle provider, Rx helper, API, cache, DAO session.
   */
  @Override
  public ManagerPresenter get() {
    return MembersInjectors.injectMembers(
        managerPresenterMembersInjector,
        new ManagerPresenter(
            viewProvider.get(),
            fragmentEventLifecycleProvider.get(),
            fragmentEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and returns the factory typed as
   * Factory<ManagerPresenter>, so callers depend only on that interface.
   */
  public static Factory<ManagerPresenter> create(
      MembersInjector<ManagerPresenter> managerPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> fragmentEventLifecycleProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new ManagerPresenter_Factory(
        managerPresenterMembersInjector,
        viewProvider,
        fragmentEventLifecycleProvider,
        fragmentEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
