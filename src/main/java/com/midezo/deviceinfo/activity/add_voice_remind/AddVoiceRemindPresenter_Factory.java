/*
 * Builds AddVoiceRemindPresenter instances for dependency injection. Each get call pulls a value
 * from every provider, constructs a new presenter with those values in constructor order, and then
 * runs the members injector on it. Nothing is cached here, so any reuse of instances comes from
 * the providers passed in or from whatever wraps this factory.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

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

public final class AddVoiceRemindPresenter_Factory implements Factory<AddVoiceRemindPresenter> {
  /**
   * Runs after construction. The component passes a no-op injector, so in practice all of the
   * presenter's dependencies arrive through its constructor.
   */
  private final MembersInjector<AddVoiceRemindPresenter> addVoiceRemindPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<JokeNetApi> netApiProvider;

  public AddVoiceRemindPresenter_Factory(
      MembersInjector<AddVoiceRemindPresenter> addVoiceRemindPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<JokeNetApi> netApiProvider) {
    this.addVoiceRemindPresenterMembersInjector = addVoiceRemindPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.netApiProvider = netApiProvider;
  }

  @Override
  public AddVoiceRemindPresenter get() {
    // Provider order must match the constructor's parameter order: view, lifecycle provider,
    // RxHelper, DataCache, DaoSession, then the network API. Swapping two providers of the same
    // type here would compile but wire the wrong objects.
    return MembersInjectors.injectMembers(
        addVoiceRemindPresenterMembersInjector,
        new AddVoiceRemindPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get(),
            netApiProvider.get()));
  }

  /**
   * Static entry point used by the component. It only stores the providers, so nothing is resolved
   * until get is called.
   */
  public static Factory<AddVoiceRemindPresenter> create(
      MembersInjector<AddVoiceRemindPresenter> addVoiceRemindPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<JokeNetApi> netApiProvider) {
    return new AddVoiceRemindPresenter_Factory(
        addVoiceRemindPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        dataCacheProvider,
        daoSessionProvider,
        netApiProvider);
  }
}
