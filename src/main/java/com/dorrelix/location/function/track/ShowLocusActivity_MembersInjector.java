/*
 * Sets the activity's two injected fields, the presenter and the data cache, from providers
 * supplied at construction. injectMembers rejects a null instance and asks each provider for a
 * value on every call. The static helpers each set one field from a given provider.
 */
package com.dorrelix.location.function.track;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowLocusActivity_MembersInjector implements MembersInjector<ShowLocusActivity> {
  private final Provider<ShowLocusPresenter> mLocusPresenterProvider;
  private final Provider<DataCache> cacheProvider;

  public ShowLocusActivity_MembersInjector(
      Provider<ShowLocusPresenter> mLocusPresenterProvider,
      Provider<DataCache> cacheProvider) {
    this.mLocusPresenterProvider = mLocusPresenterProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<ShowLocusActivity> create(
      Provider<ShowLocusPresenter> mLocusPresenterProvider,
      Provider<DataCache> cacheProvider) {
    return new ShowLocusActivity_MembersInjector(mLocusPresenterProvider, cacheProvider);
  }

  @Override
  public void injectMembers(ShowLocusActivity instance) {
    // Fails with an explicit message instead of a bare exception at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLocusPresenter = mLocusPresenterProvider.get();
    instance.cache = cacheProvider.get();
  }

  public static void injectMLocusPresenter(
      ShowLocusActivity instance, Provider<ShowLocusPresenter> mLocusPresenterProvider) {
    instance.mLocusPresenter = mLocusPresenterProvider.get();
  }

  public static void injectCache(ShowLocusActivity instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }
}
