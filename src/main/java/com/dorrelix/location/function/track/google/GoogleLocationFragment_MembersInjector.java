/*
 * Fills three fields of a GoogleLocationFragment (its LocationPresenter, DataCache and
 * GreenDaoManager) from providers supplied at construction. injectMembers sets all three in one
 * pass, while each static inject method sets a single field from the provider it is given.
 * Providers are asked anew on every call, so whether instances are fresh or shared depends on how
 * those providers were built.
 */
package com.dorrelix.location.function.track.google;

import com.dorrelix.location.function.location.LocationPresenter;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleLocationFragment_MembersInjector
    implements MembersInjector<GoogleLocationFragment> {
  private final Provider<LocationPresenter> mPresenterProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<GreenDaoManager> mGreenDaoManagerProvider;

  public GoogleLocationFragment_MembersInjector(
      Provider<LocationPresenter> mPresenterProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<GreenDaoManager> mGreenDaoManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.mGreenDaoManagerProvider = mGreenDaoManagerProvider;
  }

  public static MembersInjector<GoogleLocationFragment> create(
      Provider<LocationPresenter> mPresenterProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<GreenDaoManager> mGreenDaoManagerProvider) {
    return new GoogleLocationFragment_MembersInjector(
        mPresenterProvider, mDataCacheProvider, mGreenDaoManagerProvider);
  }

  @Override
  public void injectMembers(GoogleLocationFragment instance) {
    // A null fragment fails here before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in the order presenter, cache, DAO manager. If a provider throws, the
    // fields before it are already set and the later ones keep their old values.
    instance.mPresenter = mPresenterProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.mGreenDaoManager = mGreenDaoManagerProvider.get();
  }

  /**
   * The static helpers skip the null check, so a null instance fails at the field write without
   * the message used in injectMembers.
   */
  public static void injectMPresenter(
      GoogleLocationFragment instance, Provider<LocationPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMDataCache(
      GoogleLocationFragment instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectMGreenDaoManager(
      GoogleLocationFragment instance, Provider<GreenDaoManager> mGreenDaoManagerProvider) {
    instance.mGreenDaoManager = mGreenDaoManagerProvider.get();
  }
}
