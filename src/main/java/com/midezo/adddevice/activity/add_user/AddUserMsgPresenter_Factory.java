package com.midezo.adddevice.activity.add_user;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for AddUserMsgPresenter. It caches nothing: every get() builds a new presenter,
 * so any sharing must come from a wrapper around this factory.
 */
public final class AddUserMsgPresenter_Factory implements Factory<AddUserMsgPresenter> {
  private final MembersInjector<AddUserMsgPresenter> addUserMsgPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<DataCache> dataCacheProvider;

  /**
   * Only the providers are stored. Each dependency is fetched anew on every get(), and any caching
   * is up to that provider.
   */
  public AddUserMsgPresenter_Factory(
      MembersInjector<AddUserMsgPresenter> addUserMsgPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<DataCache> dataCacheProvider) {
    this.addUserMsgPresenterMembersInjector = addUserMsgPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.netApiProvider = netApiProvider;
    this.spHelperProvider = spHelperProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public AddUserMsgPresenter get() {
    // Arguments follow the presenter constructor's order. Member injection runs on the finished
    // object; with the noOp injector that the component passes, nothing is injected.
    return MembersInjectors.injectMembers(addUserMsgPresenterMembersInjector, new AddUserMsgPresenter(viewProvider.get(), lifecycleProvider.get(), rxUtilsProvider.get(), netApiProvider.get(), spHelperProvider.get(), daoSessionProvider.get(), dataCacheProvider.get()));
  }

  /**
   * Static entry used by the component; it is the same as calling the constructor.
   */
  public static Factory<AddUserMsgPresenter> create(
      MembersInjector<AddUserMsgPresenter> addUserMsgPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<DataCache> dataCacheProvider) {
    return new AddUserMsgPresenter_Factory(addUserMsgPresenterMembersInjector, viewProvider, lifecycleProvider, rxUtilsProvider, netApiProvider, spHelperProvider, daoSessionProvider, dataCacheProvider);
  }
}
