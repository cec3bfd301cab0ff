/*
 * Dagger factory that builds a new AuditPresenter on each get() call. It takes the view, lifecycle
 * provider, RxHelper, network API, data cache and DAO session from their providers in constructor
 * order, then runs the members injector over the new instance. create() is the static entry point
 * the component uses to wire these providers in. The factory caches nothing itself, so any sharing
 * comes from scoped providers passed to it.
 */
package com.midezo.deviceinfo.member_manager.audit;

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

public final class AuditPresenter_Factory implements Factory<AuditPresenter> {
  /**
   * Runs after construction; DaggerAuditComponent passes a no-op injector here.
   */
  private final MembersInjector<AuditPresenter> auditPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>>
      fragmentEventLifecycleProvider;

  private final Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public AuditPresenter_Factory(
      MembersInjector<AuditPresenter> auditPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> fragmentEventLifecycleProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.auditPresenterMembersInjector = auditPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.fragmentEventLifecycleProvider = fragmentEventLifecycleProvider;
    this.fragmentEventRxHelperProvider = fragmentEventRxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public AuditPresenter get() {
    // Each provider is resolved at call time, so scoped ones hand back their shared instance while
    // the presenter itself is always new.
    return MembersInjectors.injectMembers(
        auditPresenterMembersInjector,
        new AuditPresenter(
            viewProvider.get(),
            fragmentEventLifecycleProvider.get(),
            fragmentEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Only forwards its arguments to the constructor; keeping the same argument order as the
   * constructor is required.
   */
  public static Factory<AuditPresenter> create(
      MembersInjector<AuditPresenter> auditPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> fragmentEventLifecycleProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new AuditPresenter_Factory(
        auditPresenterMembersInjector,
        viewProvider,
        fragmentEventLifecycleProvider,
        fragmentEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
