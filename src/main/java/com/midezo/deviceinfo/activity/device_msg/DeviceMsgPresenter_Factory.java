/*
 * Builds DeviceMsgPresenter for Dagger. create only stores the providers; each get call asks every
 * provider for a value, passes the values to the constructor in its parameter order, runs the
 * members injector on the new instance and returns it. Each get call makes a new presenter.
 */
package com.midezo.deviceinfo.activity.device_msg;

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

public final class DeviceMsgPresenter_Factory implements Factory<DeviceMsgPresenter> {
  /**
   * Applies any field or method injection on the presenter after the constructor has run.
   */
  private final MembersInjector<DeviceMsgPresenter> deviceMsgPresenterMembersInjector;
  /**
   * One provider for each constructor parameter, in the same order as the constructor takes them.
   */
  private final Provider<IBaseView> viewProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
  private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<JokeNetApi> apiProvider;
  private final Provider<DataCache> dataCacheProvider;
  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public DeviceMsgPresenter_Factory(
      MembersInjector<DeviceMsgPresenter> deviceMsgPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.deviceMsgPresenterMembersInjector = deviceMsgPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.picassoProvider = picassoProvider;
    this.apiProvider = apiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public DeviceMsgPresenter get() {
    // injectMembers returns the same instance after injection, so the presenter is fully set up
    // when get returns.
    return MembersInjectors.injectMembers(
        deviceMsgPresenterMembersInjector,
        new DeviceMsgPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            rxUtilsProvider.get(),
            picassoProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static entry point that wraps the providers in a new factory without calling any of them.
   */
  public static Factory<DeviceMsgPresenter> create(
      MembersInjector<DeviceMsgPresenter> deviceMsgPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new DeviceMsgPresenter_Factory(
        deviceMsgPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        rxUtilsProvider,
        picassoProvider,
        apiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
