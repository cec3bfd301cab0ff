/*
 * Creates OwnPresenter instances for dependency injection. Each get() call asks all six providers
 * for a value, passes them to the constructor in its parameter order, and then runs the members
 * injector on the new object before returning it. Nothing is cached here, so whether callers share
 * one presenter depends on how the providers and component are scoped. create is a static shortcut
 * to the constructor.
 */
package com.midezo.deviceinfo.activity.award.own;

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

public final class OwnPresenter_Factory implements Factory<OwnPresenter> {
  /**
   * Applied to each presenter after construction, so any field injection happens after the
   * constructor has run.
   */
  private final MembersInjector<OwnPresenter> ownPresenterMembersInjector;

  /**
   * Supplies the view given to RxBasePresenter as the presenter's mView.
   */
  private final Provider<IBaseView> viewProvider;

  /**
   * Lifecycle source for fragment events, matching the presenter's FragmentEvent type parameter.
   */
  private final Provider<LifecycleProvider<FragmentEvent>> fragmentEventLifecycleProvider;

  private final Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public OwnPresenter_Factory(
      MembersInjector<OwnPresenter> ownPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> fragmentEventLifecycleProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.ownPresenterMembersInjector = ownPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.fragmentEventLifecycleProvider = fragmentEventLifecycleProvider;
    this.fragmentEventRxHelperProvider = fragmentEventRxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * A new presenter is built on every call; the provider values are fetched fresh each time rather
   * than stored.
   */
  @Override
  public OwnPresenter get() {
    // The argument order must match OwnPresenter's constructor: view, lifecycle provider, helper,
    // net API, data cache, then DAO session.
    return MembersInjectors.injectMembers(
        ownPresenterMembersInjector,
        new OwnPresenter(
            viewProvider.get(),
            fragmentEventLifecycleProvider.get(),
            fragmentEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Takes the same seven arguments as the constructor, in the same order.
   */
  public static Factory<OwnPresenter> create(
      MembersInjector<OwnPresenter> ownPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> fragmentEventLifecycleProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new OwnPresenter_Factory(
        ownPresenterMembersInjector,
        viewProvider,
        fragmentEventLifecycleProvider,
        fragmentEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
