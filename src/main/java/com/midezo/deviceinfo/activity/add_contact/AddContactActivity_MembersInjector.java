/*
 * Fills the four @Inject fields of AddContactActivity from Dagger providers. create or the
 * constructor stores one provider per field. injectMembers then calls get on each provider and
 * assigns the result straight to the activity's package-visible fields, so the values are taken at
 * injection time. The static inject methods set a single field the same way.
 */
package com.midezo.deviceinfo.activity.add_contact;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContactActivity_MembersInjector implements MembersInjector<AddContactActivity> {
  private final Provider<JokeNetApi> apiProvider;

  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider;

  public AddContactActivity_MembersInjector(Provider<JokeNetApi> apiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {
    this.apiProvider = apiProvider;
    this.mRxHelperProvider = mRxHelperProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.mLifecycleProvider = mLifecycleProvider;
  }

  public static MembersInjector<AddContactActivity> create(Provider<JokeNetApi> apiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {
    return new AddContactActivity_MembersInjector(apiProvider, mRxHelperProvider, mDataCacheProvider, mLifecycleProvider);
  }

  @Override
  public void injectMembers(AddContactActivity instance) {
    // A null activity fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on every injection, so whether two activities share an instance depends on the
    // provider's scope.
    instance.api = apiProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.mLifecycleProvider = mLifecycleProvider.get();
  }

  /**
   * Sets only api; unlike injectMembers it has no null check, so a null instance fails on the
   * assignment.
   */
  public static void injectApi(AddContactActivity instance, Provider<JokeNetApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectMRxHelper(AddContactActivity instance,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    instance.mRxHelper = mRxHelperProvider.get();
  }

  public static void injectMDataCache(AddContactActivity instance,
      Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectMLifecycleProvider(AddContactActivity instance,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {
    instance.mLifecycleProvider = mLifecycleProvider.get();
  }
}
