/*
 * Builds an AddDeviceMsgPresenter for Dagger. The factory holds one provider for each constructor
 * parameter, plus a members injector. Each get call draws one value from every provider in
 * parameter order, passes them to the constructor, and then runs the members injector on the new
 * object before returning it. Every call creates a new presenter. Whether the dependencies it
 * receives are shared depends on how the providers are scoped. create is a static shortcut to the
 * constructor with the same arguments.
 */
package com.midezo.adddevice.activity.add_device;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddDeviceMsgPresenter_Factory implements Factory<AddDeviceMsgPresenter> {
  /**
   * Applied to each newly built presenter after construction. It covers any members the presenter
   * receives outside its constructor.
   */
  private final MembersInjector<AddDeviceMsgPresenter> addDeviceMsgPresenterMembersInjector;

  /**
   * These six providers follow the presenter constructor's parameter order exactly. Reordering
   * them here or in get would pass the wrong value into a parameter.
   */
  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxHelperProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<JokeNetApi> jokeNetApiProvider;

  public AddDeviceMsgPresenter_Factory(
      MembersInjector<AddDeviceMsgPresenter> addDeviceMsgPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<JokeNetApi> jokeNetApiProvider) {
    this.addDeviceMsgPresenterMembersInjector = addDeviceMsgPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.jokeNetApiProvider = jokeNetApiProvider;
  }

  @Override
  public AddDeviceMsgPresenter get() {
    // injectMembers returns the same presenter instance it was given. If any provider throws, no
    // presenter is built.
    return MembersInjectors.injectMembers(addDeviceMsgPresenterMembersInjector, new AddDeviceMsgPresenter(viewProvider.get(), activityLifecycleProvider.get(), rxHelperProvider.get(), dataCacheProvider.get(), daoSessionProvider.get(), jokeNetApiProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor, so callers can obtain a Factory
   * without naming this class directly.
   */
  public static Factory<AddDeviceMsgPresenter> create(
      MembersInjector<AddDeviceMsgPresenter> addDeviceMsgPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<JokeNetApi> jokeNetApiProvider) {
    return new AddDeviceMsgPresenter_Factory(addDeviceMsgPresenterMembersInjector, viewProvider, activityLifecycleProvider, rxHelperProvider, dataCacheProvider, daoSessionProvider, jokeNetApiProvider);
  }
}
