/*
 * Builds HomeworkPresenter instances for Dagger. Each get() asks every provider for a value and
 * passes the values to the presenter's constructor in its parameter order. It then runs the
 * members injector on the new object. The factory holds no presenter of its own, so any scoping is
 * decided outside it. create is the static way to build the factory from its providers.
 */
package com.midezo.deviceinfo.activity.home_work;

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

public final class HomeworkPresenter_Factory implements Factory<HomeworkPresenter> {
  /**
   * Used for members injection after construction, in addition to the dependencies that arrive
   * through the constructor.
   */
  private final MembersInjector<HomeworkPresenter> homeworkPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public HomeworkPresenter_Factory(
      MembersInjector<HomeworkPresenter> homeworkPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.homeworkPresenterMembersInjector = homeworkPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public HomeworkPresenter get() {
    // Constructor injection runs first, then members injection fills any injectable fields or
    // methods on the new presenter; injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        homeworkPresenterMembersInjector,
        new HomeworkPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Takes the same providers, in the same order, as the constructor and simply forwards them.
   */
  public static Factory<HomeworkPresenter> create(
      MembersInjector<HomeworkPresenter> homeworkPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new HomeworkPresenter_Factory(
        homeworkPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
