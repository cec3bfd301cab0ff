/*
 * Builds an AwardPresenter on each get call. It takes one value from each of six providers, in
 * constructor order, passes them to the constructor, and then runs the members injector on the
 * result. Whether those values are shared is decided by the providers: DaggerAwardComponent wraps
 * the Rx helper, network API and DaoSession providers in DoubleCheck, but not the others. create
 * and the constructor only store references and call no provider.
 */
package com.midezo.deviceinfo.activity.award;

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

public final class AwardPresenter_Factory implements Factory<AwardPresenter> {
  /**
   * DaggerAwardComponent passes MembersInjectors.noOp() here, so nothing is injected into the
   * presenter after construction.
   */
  private final MembersInjector<AwardPresenter> awardPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public AwardPresenter_Factory(
      MembersInjector<AwardPresenter> awardPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.awardPresenterMembersInjector = awardPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public AwardPresenter get() {
    // Nothing here caches the result, so two get calls return two different presenters, even when
    // some of their inputs are shared.
    return MembersInjectors.injectMembers(
        awardPresenterMembersInjector,
        new AwardPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Used by DaggerAwardComponent; returns a new factory holding the given providers.
   */
  public static Factory<AwardPresenter> create(
      MembersInjector<AwardPresenter> awardPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new AwardPresenter_Factory(
        awardPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
