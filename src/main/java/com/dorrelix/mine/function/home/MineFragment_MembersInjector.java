package com.dorrelix.mine.function.home;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<GreenDaoManager> mGreenDaoManagerProvider;

  private final Provider<MineNetApi> mApiProvider;

  public MineFragment_MembersInjector(
      Provider<MinePresenter> mPresenterProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<GreenDaoManager> mGreenDaoManagerProvider,
      Provider<MineNetApi> mApiProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mGreenDaoManagerProvider = mGreenDaoManagerProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MinePresenter> mPresenterProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<GreenDaoManager> mGreenDaoManagerProvider,
      Provider<MineNetApi> mApiProvider) {
    return new MineFragment_MembersInjector(
        mPresenterProvider, mDataCacheProvider, mPicassoProvider, mGreenDaoManagerProvider, mApiProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A null fragment throws NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are set directly from this package, so they must stay non-private in
    // MineFragment. Each injection calls every provider's get() again.
    instance.mPresenter = mPresenterProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.mPicasso = mPicassoProvider.get();
    instance.mGreenDaoManager = mGreenDaoManagerProvider.get();
    instance.mApi = mApiProvider.get();
  }
}
