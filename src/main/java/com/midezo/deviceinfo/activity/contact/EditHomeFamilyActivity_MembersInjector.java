/*
 * Fills the four @Inject fields of EditHomeFamilyActivity from Dagger providers. create only wraps
 * the providers. injectMembers rejects a null activity with a NullPointerException, then takes one
 * value from each provider in the order api, mRxHelper, mDataCache, mLifecycleProvider. The static
 * inject methods each set a single field from its provider, for callers that fill fields one at a
 * time.
 */
package com.midezo.deviceinfo.activity.contact;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditHomeFamilyActivity_MembersInjector implements MembersInjector<EditHomeFamilyActivity> {
  private final Provider<JokeNetApi> apiProvider;

  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  private final Provider<DataCache> mDataCacheProvider;

  /**
   * Named like the field it fills, mLifecycleProvider, although it is itself a Provider that
   * yields that LifecycleProvider.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider;

  public EditHomeFamilyActivity_MembersInjector(Provider<JokeNetApi> apiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {
    this.apiProvider = apiProvider;
    this.mRxHelperProvider = mRxHelperProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.mLifecycleProvider = mLifecycleProvider;
  }

  public static MembersInjector<EditHomeFamilyActivity> create(
      Provider<JokeNetApi> apiProvider, Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {
    return new EditHomeFamilyActivity_MembersInjector(
        apiProvider, mRxHelperProvider, mDataCacheProvider, mLifecycleProvider);
  }

  @Override
  public void injectMembers(EditHomeFamilyActivity instance) {
    // Checked up front so that no provider is called for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() happens at injection time, so the activity keeps whatever instance the provider
    // returned at that moment.
    instance.api = apiProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.mLifecycleProvider = mLifecycleProvider.get();
  }

  public static void injectApi(
      EditHomeFamilyActivity instance, Provider<JokeNetApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectMRxHelper(
      EditHomeFamilyActivity instance, Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
    instance.mRxHelper = mRxHelperProvider.get();
  }

  public static void injectMDataCache(
      EditHomeFamilyActivity instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectMLifecycleProvider(
      EditHomeFamilyActivity instance,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {
    instance.mLifecycleProvider = mLifecycleProvider.get();
  }
}
