/*
 * Fills SplashActivity's two injected fields from providers supplied at creation. injectMembers
 * sets dataCache and then presenter, calling each provider's get once per injection. The static
 * inject methods each set a single field from a given provider.
 */
package com.sydetia.studentcard.guard.activities.splash;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  private final Provider<DataCache> dataCacheProvider;

  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(
      Provider<DataCache> dataCacheProvider, Provider<SplashPresenter> presenterProvider) {
    this.dataCacheProvider = dataCacheProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DataCache> dataCacheProvider, Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(dataCacheProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataCache = dataCacheProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, these do no null check, so a null instance fails on the field write.
   */
  public static void injectDataCache(
      SplashActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectPresenter(
      SplashActivity instance, Provider<SplashPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
