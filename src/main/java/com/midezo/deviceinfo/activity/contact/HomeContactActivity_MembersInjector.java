/*
 * Sets the five injected fields of HomeContactActivity from Dagger providers. injectMembers,
 * called when the component injects the activity in onCreate, calls get() on each provider once
 * and assigns the results directly to the package-private fields. The static inject methods each
 * set a single field the same way.
 */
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
 * Holds one provider per injected field, in the order they are assigned.
 */
public final class HomeContactActivity_MembersInjector implements MembersInjector<HomeContactActivity> {
  private final Provider<JokeNetApi> apiProvider;

  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  /**
   * Providers are stored, not resolved; values are fetched only when injectMembers runs.
   */
  public HomeContactActivity_MembersInjector(Provider<JokeNetApi> apiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider, Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.apiProvider = apiProvider;
    this.mRxHelperProvider = mRxHelperProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.mLifecycleProvider = mLifecycleProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<HomeContactActivity> create(Provider<JokeNetApi> apiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider, Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    // Same as the constructor, exposed as a static factory returning the MembersInjector
    // interface.
    return new HomeContactActivity_MembersInjector(apiProvider, mRxHelperProvider, mDataCacheProvider, mLifecycleProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(HomeContactActivity instance) {
    // A null activity fails at once instead of on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.mLifecycleProvider = mLifecycleProvider.get();
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  /**
   * Each of these static methods fetches from one provider and sets only its matching field.
   */
  public static void injectApi(HomeContactActivity instance, Provider<JokeNetApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectMRxHelper(HomeContactActivity instance,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    instance.mRxHelper = mRxHelperProvider.get();
  }

  public static void injectMDataCache(HomeContactActivity instance,
      Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectMLifecycleProvider(HomeContactActivity instance,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {
    instance.mLifecycleProvider = mLifecycleProvider.get();
  }

  public static void injectMDaoSession(HomeContactActivity instance,
      Provider<DaoSession> mDaoSessionProvider) {
    instance.mDaoSession = mDaoSessionProvider.get();
  }
}
