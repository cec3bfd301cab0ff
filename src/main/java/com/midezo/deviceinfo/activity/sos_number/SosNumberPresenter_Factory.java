/*
 * Creates SosNumberPresenter instances from six dependency providers and a members injector. Each
 * get pulls a value from every provider, passes them to the presenter constructor in its parameter
 * order, and runs the members injector on the new object. create is a static shorthand for the
 * constructor, used by the component when it wires its graph.
 */
package com.midezo.deviceinfo.activity.sos_number;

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

public final class SosNumberPresenter_Factory implements Factory<SosNumberPresenter> {
  /**
   * Runs after the presenter is constructed. The component passes a no-op injector, so nothing
   * beyond the constructor arguments is set.
   */
  private final MembersInjector<SosNumberPresenter> sosNumberPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Only stores the providers without calling them; dependencies are resolved when get runs.
   */
  public SosNumberPresenter_Factory(
      MembersInjector<SosNumberPresenter> sosNumberPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.sosNumberPresenterMembersInjector = sosNumberPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * There is no caching here: every call builds a new presenter, whose constructor at once creates
   * its three empty slots. Cached providers such as the net API return their shared instance,
   * while unscoped ones are asked again.
   */
  @Override
  public SosNumberPresenter get() {
    return MembersInjectors.injectMembers(
        sosNumberPresenterMembersInjector,
        new SosNumberPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * The argument order matches the constructor's, and it is the order the component uses when it
   * calls this.
   */
  public static Factory<SosNumberPresenter> create(
      MembersInjector<SosNumberPresenter> sosNumberPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new SosNumberPresenter_Factory(
        sosNumberPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
