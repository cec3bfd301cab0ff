/*
 * Completes a TencentShowLocusPresenter after construction by setting its cache field from a
 * DataCache provider and then calling its setupListener method. The static helpers do the same two
 * steps one at a time, for callers that already hold an instance.
 */
package com.dorrelix.location.function.track.tencent;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TencentShowLocusPresenter_MembersInjector implements MembersInjector<TencentShowLocusPresenter> {
  private final Provider<DataCache> cacheProvider;

  public TencentShowLocusPresenter_MembersInjector(Provider<DataCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<TencentShowLocusPresenter> create(Provider<DataCache> cacheProvider) {
    return new TencentShowLocusPresenter_MembersInjector(cacheProvider);
  }

  @Override
  public void injectMembers(TencentShowLocusPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cache = cacheProvider.get();
    // cache is assigned before setupListener is called, so that method already sees the injected
    // value.
    instance.setupListener();
  }

  public static void injectCache(TencentShowLocusPresenter instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectSetupListener(TencentShowLocusPresenter instance) {
    instance.setupListener();
  }
}
