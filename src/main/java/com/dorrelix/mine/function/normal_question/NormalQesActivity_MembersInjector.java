/*
 * Sets NormalQesActivity's presenter and cache fields from two providers, asking each provider for
 * a value on every injection. The static helpers set one field at a time.
 */
package com.dorrelix.mine.function.normal_question;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalQesActivity_MembersInjector implements MembersInjector<NormalQesActivity> {
  private final Provider<NormalQesPersenter> normalQesPersenterProvider;

  private final Provider<DataCache> mDataCacheProvider;

  public NormalQesActivity_MembersInjector(
      Provider<NormalQesPersenter> normalQesPersenterProvider, Provider<DataCache> mDataCacheProvider) {
    this.normalQesPersenterProvider = normalQesPersenterProvider;
    this.mDataCacheProvider = mDataCacheProvider;
  }

  public static MembersInjector<NormalQesActivity> create(
      Provider<NormalQesPersenter> normalQesPersenterProvider, Provider<DataCache> mDataCacheProvider) {
    return new NormalQesActivity_MembersInjector(normalQesPersenterProvider, mDataCacheProvider);
  }

  @Override
  public void injectMembers(NormalQesActivity instance) {
    // Null is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned first, then the cache. Each comes from its own provider's get().
    instance.normalQesPersenter = normalQesPersenterProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectNormalQesPersenter(
      NormalQesActivity instance, Provider<NormalQesPersenter> normalQesPersenterProvider) {
    instance.normalQesPersenter = normalQesPersenterProvider.get();
  }

  public static void injectMDataCache(NormalQesActivity instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }
}
