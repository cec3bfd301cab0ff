/*
 * Builds OtherPresenter instances on demand from seven providers: one member injector and six
 * constructor dependencies. get pulls a value from each dependency provider in
 * constructor-argument order, constructs the presenter, and runs the member injector on it before
 * returning it. The factory keeps no instance, so each get call constructs a new presenter unless
 * the caller wraps the factory in a caching provider. create is a static route to the constructor
 * that returns the result typed as Factory.
 */
package com.midezo.deviceinfo.activity.award.other;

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

public final class OtherPresenter_Factory implements Factory<OtherPresenter> {
  /**
   * The member injector runs after construction, so any field-injected values are set after the
   * constructor's dependencies.
   */
  private final MembersInjector<OtherPresenter> otherPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> fragmentEventLifecycleProvider;

  private final Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Providers are only stored here. No dependency is resolved until get is called.
   */
  public OtherPresenter_Factory(
      MembersInjector<OtherPresenter> otherPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> fragmentEventLifecycleProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.otherPresenterMembersInjector = otherPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.fragmentEventLifecycleProvider = fragmentEventLifecycleProvider;
    this.fragmentEventRxHelperProvider = fragmentEventRxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public OtherPresenter get() {
    // Each provider's get is called once per presenter, in parameter order: view, lifecycle
    // provider, RxHelper, API, data cache, DAO session.
    return MembersInjectors.injectMembers(
        otherPresenterMembersInjector,
        new OtherPresenter(
            viewProvider.get(),
            fragmentEventLifecycleProvider.get(),
            fragmentEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * This takes the same seven providers in the same order as the constructor.
   */
  public static Factory<OtherPresenter> create(
      MembersInjector<OtherPresenter> otherPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> fragmentEventLifecycleProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new OtherPresenter_Factory(
        otherPresenterMembersInjector,
        viewProvider,
        fragmentEventLifecycleProvider,
        fragmentEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
