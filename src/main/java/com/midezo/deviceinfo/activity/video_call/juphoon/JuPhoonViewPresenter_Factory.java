/*
 * Builds JuPhoonViewPresenter instances for Dagger. Each get() call asks all six providers for a
 * value and constructs the presenter with them. It then runs the members injector on that
 * presenter, so any injected fields or methods are filled after construction. The static create
 * method only wraps the providers in a new factory, and nothing is resolved until get() runs.
 * Whether two presenters share a dependency therefore depends on how each provider is scoped, not
 * on this class.
 */
package com.midezo.deviceinfo.activity.video_call.juphoon;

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

public final class JuPhoonViewPresenter_Factory implements Factory<JuPhoonViewPresenter> {
  /**
   * Applied to each new presenter after its constructor runs, for members the constructor does not
   * take.
   */
  private final MembersInjector<JuPhoonViewPresenter> juPhoonViewPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get() is called.
   */
  public JuPhoonViewPresenter_Factory(
      MembersInjector<JuPhoonViewPresenter> juPhoonViewPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.juPhoonViewPresenterMembersInjector = juPhoonViewPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public JuPhoonViewPresenter get() {
    // The arguments must follow the presenter constructor's order: view, lifecycle provider,
    // helper, net API, data cache, DAO session.
    return MembersInjectors.injectMembers(
        juPhoonViewPresenterMembersInjector,
        new JuPhoonViewPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * A static equivalent of the constructor that returns the instance as the Factory interface
   * type.
   */
  public static Factory<JuPhoonViewPresenter> create(
      MembersInjector<JuPhoonViewPresenter> juPhoonViewPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new JuPhoonViewPresenter_Factory(
        juPhoonViewPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
