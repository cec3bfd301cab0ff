/*
 * Builds MemberManagerPresenter instances from seven inputs: a members injector and one provider
 * for each constructor argument. Every get pulls a value from each provider in constructor order,
 * calls the constructor, then runs the result through the members injector. Any scoping or caching
 * of an argument therefore depends on the provider passed in, not on this factory.
 */
package com.midezo.deviceinfo.member_manager;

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

public final class MemberManagerPresenter_Factory implements Factory<MemberManagerPresenter> {
  /**
   * Runs on each new presenter after construction; the component passes a no-op injector here.
   */
  private final MembersInjector<MemberManagerPresenter> memberManagerPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public MemberManagerPresenter_Factory(
      MembersInjector<MemberManagerPresenter> memberManagerPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.memberManagerPresenterMembersInjector = memberManagerPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * Nothing is cached here, so two calls give two presenters, although a caching provider, such as
   * the network API provider the component wires in, makes them share that argument.
   */
  @Override
  public MemberManagerPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it was given, after running the
    // injector on it.
    return MembersInjectors.injectMembers(
        memberManagerPresenterMembersInjector,
        new MemberManagerPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Takes the arguments in the constructor's order and returns the new factory typed as its
   * Factory interface.
   */
  public static Factory<MemberManagerPresenter> create(
      MembersInjector<MemberManagerPresenter> memberManagerPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new MemberManagerPresenter_Factory(
        memberManagerPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
