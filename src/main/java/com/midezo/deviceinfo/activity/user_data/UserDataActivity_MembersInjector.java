package com.midezo.deviceinfo.activity.user_data;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of UserDataActivity. The presenter comes first, then the cache and the
 * database manager.
 */
public final class UserDataActivity_MembersInjector implements MembersInjector<UserDataActivity> {
  private final Provider<UserDataPresenter> mPresenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public UserDataActivity_MembersInjector(Provider<UserDataPresenter> mPresenterProvider,
      Provider<DataCache> cacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheProvider = cacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<UserDataActivity> create(Provider<UserDataPresenter> mPresenterProvider,
      Provider<DataCache> cacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new UserDataActivity_MembersInjector(mPresenterProvider, cacheProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(UserDataActivity instance) {
    // A null activity is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base activity, so its own injector sets it.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each provider is asked once per injection.
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
