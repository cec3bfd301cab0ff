/*
 * Builds VoiceRemindPresenter instances for dependency injection. Each get() pulls a value from
 * each of the six providers, passes them to the constructor in its parameter order, and runs the
 * members injector on the new object before returning it. The factory keeps no cache, so every
 * call to get() constructs a new presenter.
 */
package com.midezo.deviceinfo.activity.voice_remind;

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

public final class VoiceRemindPresenter_Factory implements Factory<VoiceRemindPresenter> {
  /**
   * Applied after construction; a no-op injector leaves the presenter exactly as the constructor
   * built it.
   */
  private final MembersInjector<VoiceRemindPresenter> voiceRemindPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * The providers are only stored here and not called, so no dependency is obtained until get()
   * runs.
   */
  public VoiceRemindPresenter_Factory(
      MembersInjector<VoiceRemindPresenter> voiceRemindPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.voiceRemindPresenterMembersInjector = voiceRemindPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.netApiProvider = netApiProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public VoiceRemindPresenter get() {
    // The provider order must match the constructor's parameters: view, lifecycle, helper, data
    // cache, network API, then DAO session.
    return MembersInjectors.injectMembers(
        voiceRemindPresenterMembersInjector,
        new VoiceRemindPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            dataCacheProvider.get(),
            netApiProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static entry point that wraps its arguments in a new factory without checking them.
   */
  public static Factory<VoiceRemindPresenter> create(
      MembersInjector<VoiceRemindPresenter> voiceRemindPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new VoiceRemindPresenter_Factory(
        voiceRemindPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        dataCacheProvider,
        netApiProvider,
        daoSessionProvider);
  }
}
