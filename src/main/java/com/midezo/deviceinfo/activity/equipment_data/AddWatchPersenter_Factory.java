/*
 * Builds AddWatchPersenter instances for Dagger. It keeps one Provider for each constructor
 * argument plus a MembersInjector. Each get() call takes a value from every provider, constructs a
 * new presenter, and runs member injection on it before returning it. create is a static shortcut
 * to the constructor, taking the same arguments in the same order.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddWatchPersenter_Factory implements Factory<AddWatchPersenter> {
  /**
   * Applies any field or method injection to the presenter after construction; get() passes each
   * new instance through it.
   */
  private final MembersInjector<AddWatchPersenter> addWatchPersenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<JokeNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public AddWatchPersenter_Factory(
      MembersInjector<AddWatchPersenter> addWatchPersenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.addWatchPersenterMembersInjector = addWatchPersenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.picassoProvider = picassoProvider;
    this.apiProvider = apiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * Provider values are passed in the order of the AddWatchPersenter constructor's parameters, and
   * both sides must keep the same order and types. A new presenter is built on every call rather
   * than cached.
   */
  @Override
  public AddWatchPersenter get() {
    return MembersInjectors.injectMembers(
        addWatchPersenterMembersInjector,
        new AddWatchPersenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            picassoProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and only forwards them, returning the factory
   * typed as Factory<AddWatchPersenter>.
   */
  public static Factory<AddWatchPersenter> create(
      MembersInjector<AddWatchPersenter> addWatchPersenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new AddWatchPersenter_Factory(
        addWatchPersenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        picassoProvider,
        apiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
