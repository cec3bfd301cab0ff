/*
 * Creates a NormalQesPersenter each time get() is called, pulling the view, API and cache from
 * their providers for every new instance.
 */
package com.dorrelix.mine.function.normal_question;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NormalQesPersenter_Factory implements Factory<NormalQesPersenter> {
  private final Provider<NormalQContract.IView> mViewProvider;

  private final Provider<MineNetApi> mApiProvider;

  private final Provider<DataCache> mDataProvider;

  public NormalQesPersenter_Factory(
      Provider<NormalQContract.IView> mViewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    this.mViewProvider = mViewProvider;
    this.mApiProvider = mApiProvider;
    this.mDataProvider = mDataProvider;
  }

  @Override
  public NormalQesPersenter get() {
    // The providers are read in the constructor's parameter order: view, API, then cache.
    return new NormalQesPersenter(mViewProvider.get(), mApiProvider.get(), mDataProvider.get());
  }

  public static Factory<NormalQesPersenter> create(
      Provider<NormalQContract.IView> mViewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    return new NormalQesPersenter_Factory(mViewProvider, mApiProvider, mDataProvider);
  }
}
