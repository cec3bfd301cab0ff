/*
 * Fills the presenter and data cache fields of a TencentShowLocusActivity from the two providers
 * given at creation. injectMembers sets both fields in one call, while the static helpers set one
 * field each from a provider passed in. Each call fetches fresh values from the providers, so the
 * provider's scope decides whether instances are shared.
 */
package com.dorrelix.location.function.track.tencent;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TencentShowLocusActivity_MembersInjector implements MembersInjector<TencentShowLocusActivity> {
  private final Provider<TencentShowLocusPresenter> mLocusPresenterProvider;

  private final Provider<DataCache> cacheProvider;

  public TencentShowLocusActivity_MembersInjector(Provider<TencentShowLocusPresenter> mLocusPresenterProvider, Provider<DataCache> cacheProvider) {  
    this.mLocusPresenterProvider = mLocusPresenterProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<TencentShowLocusActivity> create(Provider<TencentShowLocusPresenter> mLocusPresenterProvider, Provider<DataCache> cacheProvider) {  
      return new TencentShowLocusActivity_MembersInjector(mLocusPresenterProvider, cacheProvider);
  }

  @Override
  public void injectMembers(TencentShowLocusActivity instance) {  
    // A null activity is rejected up front with a NullPointerException, before any provider is
    // asked for a value.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.mLocusPresenter = mLocusPresenterProvider.get();  
    instance.cache = cacheProvider.get();  
  }

  public static void injectMLocusPresenter(TencentShowLocusActivity instance, Provider<TencentShowLocusPresenter> mLocusPresenterProvider) {
    instance.mLocusPresenter = mLocusPresenterProvider.get();
  }

  public static void injectCache(TencentShowLocusActivity instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }
}
