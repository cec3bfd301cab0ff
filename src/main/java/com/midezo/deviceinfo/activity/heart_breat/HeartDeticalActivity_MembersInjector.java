/*
 * Fills the injectable fields of HeartDeticalActivity from three providers. The presenter goes
 * through the shared BasePresenterActivity injector, while the data cache and GreenDao manager are
 * assigned straight to the activity's fields. The static inject methods let a single field be set
 * without running full injection.
 */
package com.midezo.deviceinfo.activity.heart_breat;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeartDeticalActivity_MembersInjector
    implements MembersInjector<HeartDeticalActivity> {
  private final Provider<HeartDeticalPersenter> mPresenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public HeartDeticalActivity_MembersInjector(
      Provider<HeartDeticalPersenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheProvider = cacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<HeartDeticalActivity> create(
      Provider<HeartDeticalPersenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new HeartDeticalActivity_MembersInjector(
        mPresenterProvider, cacheProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(HeartDeticalActivity instance) {
    // A null activity fails here before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected first through the base-class helper, since that field belongs to
    // BasePresenterActivity. The cache and manager are then read from their providers on each
    // call.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  /**
   * Sets only the cache field, reading the provider once.
   */
  public static void injectCache(
      HeartDeticalActivity instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectGreenDaoManager(
      HeartDeticalActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
