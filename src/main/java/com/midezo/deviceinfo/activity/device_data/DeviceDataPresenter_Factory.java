/*
 * Builds DeviceDataPresenter instances for Dagger. The constructor keeps one Provider for each
 * constructor argument along with a MembersInjector. Each get() call pulls fresh values from every
 * provider, constructs a new presenter and passes it through the members injector before returning
 * it. create is a static helper that wraps the same arguments into a factory.
 */
package com.midezo.deviceinfo.activity.device_data;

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

public final class DeviceDataPresenter_Factory implements Factory<DeviceDataPresenter> {
  /**
   * Applied to each newly built presenter after construction, for any fields or methods marked for
   * injection.
   */
  private final MembersInjector<DeviceDataPresenter> deviceDataPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<JokeNetApi> netApiProvider;

  public DeviceDataPresenter_Factory(
      MembersInjector<DeviceDataPresenter> deviceDataPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> netApiProvider) {
    this.deviceDataPresenterMembersInjector = deviceDataPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.picassoProvider = picassoProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.netApiProvider = netApiProvider;
  }

  /**
   * Providers are read in the same order as the presenter's constructor parameters; a new instance
   * is returned on every call, not a cached one.
   */
  @Override
  public DeviceDataPresenter get() {
    return MembersInjectors.injectMembers(
        deviceDataPresenterMembersInjector,
        new DeviceDataPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            rxUtilsProvider.get(),
            picassoProvider.get(),
            daoSessionProvider.get(),
            dataCacheProvider.get(),
            netApiProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; the returned value is typed as the Factory interface.
   */
  public static Factory<DeviceDataPresenter> create(
      MembersInjector<DeviceDataPresenter> deviceDataPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> netApiProvider) {
    return new DeviceDataPresenter_Factory(
        deviceDataPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        rxUtilsProvider,
        picassoProvider,
        daoSessionProvider,
        dataCacheProvider,
        netApiProvider);
  }
}
