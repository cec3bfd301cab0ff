package com.midezo.deviceinfo.activity.check_traffic;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the inherited presenter through the base injector, then the DataCache field.
 */
public final class CheckTrafficActivity_MembersInjector implements MembersInjector<CheckTrafficActivity> {
  private final Provider<CheckTrafficPresenter> mPresenterProvider;

  private final Provider<DataCache> cacheProvider;

  public CheckTrafficActivity_MembersInjector(
      Provider<CheckTrafficPresenter> mPresenterProvider, Provider<DataCache> cacheProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<CheckTrafficActivity> create(
      Provider<CheckTrafficPresenter> mPresenterProvider, Provider<DataCache> cacheProvider) {
    return new CheckTrafficActivity_MembersInjector(mPresenterProvider, cacheProvider);
  }

  @Override
  public void injectMembers(CheckTrafficActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the inherited mPresenter. Without this call it stays null.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // The cache is taken from its provider on every injection.
    instance.cache = cacheProvider.get();
  }
}
