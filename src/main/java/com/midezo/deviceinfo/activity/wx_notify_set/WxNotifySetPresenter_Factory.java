/*
 * Builds a WxNotifySetPresenter on each get. It pulls one value from each of the seven providers,
 * calls the constructor in that argument order, then passes the new object through the members
 * injector before returning it. The factory caches nothing, so every get yields a fresh presenter.
 * Any sharing has to come from whatever wraps this factory.
 */
package com.midezo.deviceinfo.activity.wx_notify_set;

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

public final class WxNotifySetPresenter_Factory implements Factory<WxNotifySetPresenter> {
  /**
   * Runs after construction to fill any injectable members the presenter or its base classes
   * declare, so the returned object is complete.
   */
  private final MembersInjector<WxNotifySetPresenter> wxNotifySetPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Only stores the providers. None is asked for a value until get runs.
   */
  public WxNotifySetPresenter_Factory(
      MembersInjector<WxNotifySetPresenter> wxNotifySetPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.wxNotifySetPresenterMembersInjector = wxNotifySetPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.picassoProvider = picassoProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public WxNotifySetPresenter get() {
    // Provider order matches the constructor's parameters: view, lifecycle, Rx helper, net API,
    // Picasso, data cache, DAO session. The types all differ, so a swapped order would not
    // compile.
    return MembersInjectors.injectMembers(
        wxNotifySetPresenterMembersInjector,
        new WxNotifySetPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            picassoProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static shortcut that returns a new factory over the same eight inputs, with nothing resolved
   * until get is called.
   */
  public static Factory<WxNotifySetPresenter> create(
      MembersInjector<WxNotifySetPresenter> wxNotifySetPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new WxNotifySetPresenter_Factory(
        wxNotifySetPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        picassoProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
