/*
 * Fills four package-visible fields of a MainActivity, each from its own provider. injectMembers
 * sets all four in a fixed order. Each static inject method sets one field and skips the null
 * check.
 */
package com.sydetia.studentcard.guard.activities.main;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<SpHelper> spProvider;

  /**
   * The providers are only stored here; nothing is created until injectMembers or a static inject
   * method calls get.
   */
  public MainActivity_MembersInjector(
      Provider<MainPresenter> presenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<SpHelper> spProvider) {
    this.presenterProvider = presenterProvider;
    this.cacheProvider = cacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<SpHelper> spProvider) {
    return new MainActivity_MembersInjector(
        presenterProvider, cacheProvider, greenDaoManagerProvider, spProvider);
  }

  /**
   * A null activity throws before any provider is called. Otherwise each field takes what its
   * provider returns right now: a new presenter on each call, and the same instance again from the
   * DoubleCheck-wrapped SpHelper provider.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.sp = spProvider.get();
  }

  /**
   * Sets only the presenter. A null instance fails with a plain NullPointerException on the field
   * write, not with the message used above.
   */
  public static void injectPresenter(
      MainActivity instance, Provider<MainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCache(MainActivity instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectGreenDaoManager(
      MainActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectSp(MainActivity instance, Provider<SpHelper> spProvider) {
    instance.sp = spProvider.get();
  }
}
