package com.midezo.deviceinfo.activity.contact;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the five fields of WhiteContactsActivity from their providers. Each injectMembers call asks
 * every provider again, so whether an activity shares an instance depends on how the provider was
 * built.
 */
public final class WhiteContactsActivity_MembersInjector implements MembersInjector<WhiteContactsActivity> {
  private final Provider<JokeNetApi> mNetApiProvider;

  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public WhiteContactsActivity_MembersInjector(Provider<JokeNetApi> mNetApiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider, Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider, Provider<DaoSession> mDaoSessionProvider) {
    this.mNetApiProvider = mNetApiProvider;
    this.mRxHelperProvider = mRxHelperProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.mLifecycleProvider = mLifecycleProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<WhiteContactsActivity> create(Provider<JokeNetApi> mNetApiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider, Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider, Provider<DaoSession> mDaoSessionProvider) {
    return new WhiteContactsActivity_MembersInjector(mNetApiProvider, mRxHelperProvider, mDataCacheProvider,
        mLifecycleProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(WhiteContactsActivity instance) {
    // The check runs before any provider is asked, so a null activity fails without side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNetApi = mNetApiProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.mLifecycleProvider = mLifecycleProvider.get();
    instance.mDaoSession = mDaoSessionProvider.get();
  }
}
