/*
 * Builds a new StepPersenter on each get(). It takes one value from each of the six constructor
 * providers, constructs the presenter, then runs the members injector on it and returns the
 * injected object. No instance is cached here, so two get() calls give two presenters.
 */
package com.midezo.deviceinfo.activity.step;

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

public final class StepPersenter_Factory implements Factory<StepPersenter> {
  /**
   * Applied after construction, so any injected fields or methods on the presenter are filled once
   * the constructor has run.
   */
  private final MembersInjector<StepPersenter> stepPersenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> jokeNetApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public StepPersenter_Factory(
      MembersInjector<StepPersenter> stepPersenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> jokeNetApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.stepPersenterMembersInjector = stepPersenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.jokeNetApiProvider = jokeNetApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public StepPersenter get() {
    // Provider values are read in the constructor's parameter order: view, lifecycle provider,
    // RxHelper, network API, data cache, DAO session. Changing the constructor means reordering
    // these calls.
    return MembersInjectors.injectMembers(
        stepPersenterMembersInjector,
        new StepPersenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            jokeNetApiProvider.get(),
            dataCacheProvider.get(),
            mDaoSessionProvider.get()));
  }

  /**
   * Returns a new factory with the same arguments, in the same order, as the constructor.
   */
  public static Factory<StepPersenter> create(
      MembersInjector<StepPersenter> stepPersenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> jokeNetApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new StepPersenter_Factory(
        stepPersenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        jokeNetApiProvider,
        dataCacheProvider,
        mDaoSessionProvider);
  }
}
