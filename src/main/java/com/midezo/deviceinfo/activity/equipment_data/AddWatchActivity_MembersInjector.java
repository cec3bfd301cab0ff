package com.midezo.deviceinfo.activity.equipment_data;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter through the base-class helper, then Picasso, the DataCache and the
 * GreenDaoManager.
 */
public final class AddWatchActivity_MembersInjector implements MembersInjector<AddWatchActivity> {
  private final Provider<AddWatchPersenter> mPresenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<Picasso> mPicassoProvider;

  public AddWatchActivity_MembersInjector(Provider<AddWatchPersenter> mPresenterProvider,
      Provider<DataCache> cacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<Picasso> mPicassoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheProvider = cacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.mPicassoProvider = mPicassoProvider;
  }

  public static MembersInjector<AddWatchActivity> create(Provider<AddWatchPersenter> mPresenterProvider,
      Provider<DataCache> cacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<Picasso> mPicassoProvider) {
    return new AddWatchActivity_MembersInjector(mPresenterProvider, cacheProvider, greenDaoManagerProvider, mPicassoProvider);
  }

  @Override
  public void injectMembers(AddWatchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get from every provider, so repeated injection may replace the
    // presenter and the other fields.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mPicasso = mPicassoProvider.get();
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
