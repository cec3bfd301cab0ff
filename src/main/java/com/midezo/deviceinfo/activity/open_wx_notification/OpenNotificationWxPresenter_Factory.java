/*
 * Creates OpenNotificationWxPresenter instances for the dependency graph. It holds a members
 * injector and one provider for each of the seven constructor arguments. get() draws a value from
 * every provider, constructs the presenter with them, and runs the injector on the result before
 * returning it. The static create() is how DaggerOpenNotificationComponent builds this factory,
 * passing a no-op injector together with scoped and unscoped providers.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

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

public final class OpenNotificationWxPresenter_Factory implements Factory<OpenNotificationWxPresenter> {
  /**
   * Runs after construction on each new presenter. The component supplies a no-op one, so nothing
   * further is set.
   */
  private final MembersInjector<OpenNotificationWxPresenter> openNotificationWxPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DataCache> dataCacheProvider;

  /**
   * Whether the DaoSession is shared depends on the caller's provider. The component's provider is
   * created once per component.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public OpenNotificationWxPresenter_Factory(
      MembersInjector<OpenNotificationWxPresenter> openNotificationWxPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.openNotificationWxPresenterMembersInjector = openNotificationWxPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.picassoProvider = picassoProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * Nothing is cached, so each call returns a new presenter. Arguments are fetched in the
   * constructor's order: view, lifecycle, RxHelper, net API, Picasso, DataCache, DaoSession.
   */
  @Override
  public OpenNotificationWxPresenter get() {
    return MembersInjectors.injectMembers(
        openNotificationWxPresenterMembersInjector,
        new OpenNotificationWxPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            picassoProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Forwards directly to the constructor. Callers must pass the providers in the same order as the
   * constructor parameters, since several share compatible positions only by convention.
   */
  public static Factory<OpenNotificationWxPresenter> create(
      MembersInjector<OpenNotificationWxPresenter> openNotificationWxPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new OpenNotificationWxPresenter_Factory(
        openNotificationWxPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        picassoProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
