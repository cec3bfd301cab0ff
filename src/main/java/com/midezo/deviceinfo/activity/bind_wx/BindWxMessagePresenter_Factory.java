/*
 * Creates BindWxMessagePresenter instances for dependency injection. Each get() call takes one
 * value from each of the five providers, passes them to the constructor in its parameter order,
 * and runs the members injector on the result before returning it. No instance is cached here, so
 * sharing depends on how the component scopes its providers. The static create method simply
 * forwards its arguments to the constructor.
 */
package com.midezo.deviceinfo.activity.bind_wx;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindWxMessagePresenter_Factory implements Factory<BindWxMessagePresenter> {
  /**
   * Applied after construction, so any field injection sees a fully constructed presenter.
   */
  private final MembersInjector<BindWxMessagePresenter> bindWxMessagePresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  /**
   * Activity lifecycle source, matching the presenter's ActivityEvent type parameter.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> mNetApiProvider;

  private final Provider<DataCache> mDataCacheProvider;

  public BindWxMessagePresenter_Factory(
      MembersInjector<BindWxMessagePresenter> bindWxMessagePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider) {
    this.bindWxMessagePresenterMembersInjector = bindWxMessagePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.mNetApiProvider = mNetApiProvider;
    this.mDataCacheProvider = mDataCacheProvider;
  }

  /**
   * A new presenter is built on each call, with provider values fetched fresh every time.
   */
  @Override
  public BindWxMessagePresenter get() {
    // The argument order must match the presenter's constructor: view, lifecycle provider, helper,
    // net API, then data cache.
    return MembersInjectors.injectMembers(
        bindWxMessagePresenterMembersInjector,
        new BindWxMessagePresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            mNetApiProvider.get(),
            mDataCacheProvider.get()));
  }

  /**
   * Takes the same six arguments as the constructor, in the same order.
   */
  public static Factory<BindWxMessagePresenter> create(
      MembersInjector<BindWxMessagePresenter> bindWxMessagePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider) {
    return new BindWxMessagePresenter_Factory(
        bindWxMessagePresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        mNetApiProvider,
        mDataCacheProvider);
  }
}
