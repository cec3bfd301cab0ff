/*
 * Fills the five @Inject fields of StudentDataActivity using one Provider per field, in Dagger's
 * MembersInjector form. The constructor, or create, stores the providers. injectMembers then calls
 * each provider's get() once and assigns the result directly to the activity's package-private
 * fields, which works because both classes share a package. The static inject methods each set one
 * field from a given provider.
 */
package com.midezo.deviceinfo.activity.student_data;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentDataActivity_MembersInjector implements MembersInjector<StudentDataActivity> {
  private final Provider<JokeNetApi> apiProvider;

  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public StudentDataActivity_MembersInjector(Provider<JokeNetApi> apiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.apiProvider = apiProvider;
    this.mRxHelperProvider = mRxHelperProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.mLifecycleProvider = mLifecycleProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  /**
   * Static factory that only forwards its five providers to the constructor.
   */
  public static MembersInjector<StudentDataActivity> create(Provider<JokeNetApi> apiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new StudentDataActivity_MembersInjector(apiProvider, mRxHelperProvider, mDataCacheProvider, mLifecycleProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(StudentDataActivity instance) {
    // A null activity fails immediately with a NullPointerException, before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment order is api, helper, cache, lifecycle provider, then session; whether get()
    // builds a new object or returns an existing one depends on each provider's binding.
    instance.api = apiProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.mLifecycleProvider = mLifecycleProvider.get();
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  /**
   * Each single-field method repeats the matching assignment from injectMembers without a null
   * check, so a null instance throws on the field access.
   */
  public static void injectApi(StudentDataActivity instance, Provider<JokeNetApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectMRxHelper(StudentDataActivity instance,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    instance.mRxHelper = mRxHelperProvider.get();
  }

  public static void injectMDataCache(StudentDataActivity instance,
      Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectMLifecycleProvider(StudentDataActivity instance,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {
    instance.mLifecycleProvider = mLifecycleProvider.get();
  }

  public static void injectMDaoSession(StudentDataActivity instance,
      Provider<DaoSession> mDaoSessionProvider) {
    instance.mDaoSession = mDaoSessionProvider.get();
  }
}
