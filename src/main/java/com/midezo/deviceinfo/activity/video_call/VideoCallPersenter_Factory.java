/*
 * Builds VideoCallPersenter objects for dependency injection. The static create method wraps seven
 * providers in a factory. Each call to get then pulls one value from each of the six dependency
 * providers, passes them to the presenter constructor and hands the new object to a members
 * injector before returning it. Because get calls new every time, each request yields a separate
 * presenter, while the dependencies may still be shared, depending on what their providers return.
 */
package com.midezo.deviceinfo.activity.video_call;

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

public final class VideoCallPersenter_Factory implements Factory<VideoCallPersenter> {
  /**
   * Runs after construction to fill the presenter's injectable fields and methods;
   * MembersInjectors.injectMembers returns the same instance it was given, so get returns the
   * injected object.
   */
  private final MembersInjector<VideoCallPersenter> videoCallPersenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public VideoCallPersenter_Factory(
      MembersInjector<VideoCallPersenter> videoCallPersenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.videoCallPersenterMembersInjector = videoCallPersenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public VideoCallPersenter get() {
    // Each provider is queried once per call, in the constructor's parameter order, so a provider
    // that throws stops construction before the members injector runs.
    return MembersInjectors.injectMembers(
        videoCallPersenterMembersInjector,
        new VideoCallPersenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static counterpart to the constructor that returns the factory typed as the Factory interface,
   * so callers depend on that interface rather than on this class.
   */
  public static Factory<VideoCallPersenter> create(
      MembersInjector<VideoCallPersenter> videoCallPersenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new VideoCallPersenter_Factory(
        videoCallPersenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
