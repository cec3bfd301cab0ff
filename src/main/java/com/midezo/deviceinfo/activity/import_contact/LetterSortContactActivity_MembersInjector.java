package com.midezo.deviceinfo.activity.import_contact;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the contact screen's injected fields. Each is assigned directly, so the activity must keep
 * them non-private.
 */
public final class LetterSortContactActivity_MembersInjector
    implements MembersInjector<LetterSortContactActivity> {
  private final Provider<ImportContactPresenter> mPresenterProvider;

  private final Provider<JokeNetApi> apiProvider;

  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider;

  public LetterSortContactActivity_MembersInjector(
      Provider<ImportContactPresenter> mPresenterProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.apiProvider = apiProvider;
    this.mRxHelperProvider = mRxHelperProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.mLifecycleProvider = mLifecycleProvider;
  }

  public static MembersInjector<LetterSortContactActivity> create(
      Provider<ImportContactPresenter> mPresenterProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProvider) {
    return new LetterSortContactActivity_MembersInjector(
        mPresenterProvider, apiProvider, mRxHelperProvider, mDataCacheProvider, mLifecycleProvider);
  }

  @Override
  public void injectMembers(LetterSortContactActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class presenter is set first, then the screen's own four fields.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each get() runs once per injection. Whether it returns a shared object depends on the
    // binding's scope, not on this class.
    instance.api = apiProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.mLifecycleProvider = mLifecycleProvider.get();
  }
}
