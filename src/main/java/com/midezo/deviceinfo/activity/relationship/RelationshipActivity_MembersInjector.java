package com.midezo.deviceinfo.activity.relationship;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through the base class, then the three fields the activity declares. These
 * must stay non-private since they are assigned directly.
 */
public final class RelationshipActivity_MembersInjector implements MembersInjector<RelationshipActivity> {
  private final Provider<RelationshipPresenter> mPresenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<Picasso> picassoProvider;

  public RelationshipActivity_MembersInjector(Provider<RelationshipPresenter> mPresenterProvider,
      Provider<DataCache> cacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<Picasso> picassoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheProvider = cacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<RelationshipActivity> create(
      Provider<RelationshipPresenter> mPresenterProvider, Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider, Provider<Picasso> picassoProvider) {
    return new RelationshipActivity_MembersInjector(mPresenterProvider, cacheProvider, greenDaoManagerProvider, picassoProvider);
  }

  @Override
  public void injectMembers(RelationshipActivity instance) {
    // Null fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each get() runs once per injection; whether an object is shared depends on each binding's
    // scope.
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.picasso = picassoProvider.get();
  }
}
