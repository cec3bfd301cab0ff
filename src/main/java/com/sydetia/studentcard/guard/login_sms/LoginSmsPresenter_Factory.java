/*
 * Builds LoginSmsPresenter instances for Dagger. The factory holds one Provider per constructor
 * argument plus a MembersInjector. get() asks every provider for a value, constructs the presenter
 * with those values in constructor order, then runs the injector over the new object. create() is
 * the static entry point that wires the factory. Each get() call yields a fresh presenter, so any
 * reuse or scoping depends on whoever holds this factory.
 */
package com.sydetia.studentcard.guard.login_sms;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginSmsPresenter_Factory implements Factory<LoginSmsPresenter> {
  /**
   * Applied after construction to fill any injected fields or methods of the presenter.
   */
  private final MembersInjector<LoginSmsPresenter> loginSmsPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get() runs.
   */
  public LoginSmsPresenter_Factory(
      MembersInjector<LoginSmsPresenter> loginSmsPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<DataCache> cacheProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider) {
    this.loginSmsPresenterMembersInjector = loginSmsPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.netApiProvider = netApiProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.cacheProvider = cacheProvider;
    this.spHelperProvider = spHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  @Override
  public LoginSmsPresenter get() {
    // Construction happens before member injection, so members set by the injector are not yet
    // available while the LoginSmsPresenter constructor runs.
    return MembersInjectors.injectMembers(
        loginSmsPresenterMembersInjector,
        new LoginSmsPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            netApiProvider.get(),
            daoSessionProvider.get(),
            cacheProvider.get(),
            spHelperProvider.get(),
            rxUtilsProvider.get()));
  }

  /**
   * Does the same as the constructor, letting callers obtain a Factory through a static method.
   */
  public static Factory<LoginSmsPresenter> create(
      MembersInjector<LoginSmsPresenter> loginSmsPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<DataCache> cacheProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider) {
    return new LoginSmsPresenter_Factory(
        loginSmsPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        netApiProvider,
        daoSessionProvider,
        cacheProvider,
        spHelperProvider,
        rxUtilsProvider);
  }
}
