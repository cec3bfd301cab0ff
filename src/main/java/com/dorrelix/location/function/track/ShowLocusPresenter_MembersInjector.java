/*
 * Fills a ShowLocusPresenter's cache field from the DataCache provider and then calls its
 * setupListener method. The static helpers perform the same two steps one at a time.
 */
package com.dorrelix.location.function.track;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowLocusPresenter_MembersInjector
    implements MembersInjector<ShowLocusPresenter> {
  private final Provider<DataCache> cacheProvider;

  public ShowLocusPresenter_MembersInjector(Provider<DataCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<ShowLocusPresenter> create(Provider<DataCache> cacheProvider) {
    return new ShowLocusPresenter_MembersInjector(cacheProvider);
  }

  @Override
  public void injectMembers(ShowLocusPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cache = cacheProvider.get();
    // setupListener runs after cache is assigned, so the cache is already in place when the
    // listener setup happens; reversing these two lines would change that.
    instance.setupListener();
  }

  public static void injectCache(ShowLocusPresenter instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectSetupListener(ShowLocusPresenter instance) {
    instance.setupListener();
  }
}
