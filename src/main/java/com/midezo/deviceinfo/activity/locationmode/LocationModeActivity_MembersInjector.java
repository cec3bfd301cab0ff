/*
 * Fills a LocationModeActivity's injected fields from three providers: the presenter goes through
 * the base-activity helper, then the GreenDao manager and the data cache are set by direct field
 * assignment. The instance method sets all three at once. The two static methods each set one
 * field from a provider the caller passes in.
 */
package com.midezo.deviceinfo.activity.locationmode;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationModeActivity_MembersInjector implements MembersInjector<LocationModeActivity> {
  private final Provider<LocationModePresenter> mPresenterProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<DataCache> dataCacheProvider;

  public LocationModeActivity_MembersInjector(
      Provider<LocationModePresenter> mPresenterProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  public static MembersInjector<LocationModeActivity> create(
      Provider<LocationModePresenter> mPresenterProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider) {
    return new LocationModeActivity_MembersInjector(
        mPresenterProvider, greenDaoManagerProvider, dataCacheProvider);
  }

  @Override
  public void injectMembers(LocationModeActivity instance) {
    // Rejects null before any provider is asked for a value, so a null activity causes no
    // dependency lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter injection goes through the base-activity helper, which receives the provider
    // itself rather than a value already fetched from it.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.dataCache = dataCacheProvider.get();
  }

  /**
   * Each call asks the provider anew, so whether the activity gets a shared or a fresh manager
   * depends on that provider's scope.
   */
  public static void injectGreenDaoManager(
      LocationModeActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectDataCache(
      LocationModeActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }
}
