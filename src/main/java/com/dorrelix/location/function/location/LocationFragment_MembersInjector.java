package com.dorrelix.location.function.location;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter, GreenDaoManager and DataCache into a LocationFragment's fields. Those fields
 * must stay non-private for the direct assignments below.
 */
public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  private final Provider<LocationPresenter> mPresenterProvider;

  private final Provider<GreenDaoManager> mGreenDaoManagerProvider;

  private final Provider<DataCache> mDataCacheProvider;

  public LocationFragment_MembersInjector(
      Provider<LocationPresenter> mPresenterProvider,
      Provider<GreenDaoManager> mGreenDaoManagerProvider,
      Provider<DataCache> mDataCacheProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGreenDaoManagerProvider = mGreenDaoManagerProvider;
    this.mDataCacheProvider = mDataCacheProvider;
  }

  public static MembersInjector<LocationFragment> create(
      Provider<LocationPresenter> mPresenterProvider,
      Provider<GreenDaoManager> mGreenDaoManagerProvider,
      Provider<DataCache> mDataCacheProvider) {
    return new LocationFragment_MembersInjector(
        mPresenterProvider, mGreenDaoManagerProvider, mDataCacheProvider);
  }

  /**
   * A null fragment fails at once with NullPointerException, before any field is set. Each field
   * takes a fresh get() from its provider on every call.
   */
  @Override
  public void injectMembers(LocationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mGreenDaoManager = mGreenDaoManagerProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
  }

  /**
   * Sets only the presenter, using a provider passed in rather than the one held here.
   */
  public static void injectMPresenter(
      LocationFragment instance, Provider<LocationPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMGreenDaoManager(
      LocationFragment instance, Provider<GreenDaoManager> mGreenDaoManagerProvider) {
    instance.mGreenDaoManager = mGreenDaoManagerProvider.get();
  }

  public static void injectMDataCache(
      LocationFragment instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }
}
