/*
 * Builds a LoveRewardPresenter on demand from five providers and a members injector. get() asks
 * each provider for a value in constructor-argument order, calls the constructor, then passes the
 * new instance through the members injector before returning it. Nothing is cached here, so every
 * get() yields a distinct presenter. Any sharing comes from the providers themselves, such as the
 * DoubleCheck-wrapped ones in the component.
 */
package com.midezo.deviceinfo.activity.love_reward;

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

public final class LoveRewardPresenter_Factory implements Factory<LoveRewardPresenter> {
  /**
   * Runs after construction; the component passes noOp, so no further injection happens.
   */
  private final MembersInjector<LoveRewardPresenter> loveRewardPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>>
      activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>>
      activityEventRxHelperProvider;

  private final Provider<JokeNetApi> mNetApiProvider;

  private final Provider<DataCache> mDataCacheProvider;

  public LoveRewardPresenter_Factory(
      MembersInjector<LoveRewardPresenter> loveRewardPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider) {
    this.loveRewardPresenterMembersInjector = loveRewardPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.activityLifecycleProvider = activityLifecycleProvider;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    this.mNetApiProvider = mNetApiProvider;
    this.mDataCacheProvider = mDataCacheProvider;
  }

  /**
   * All five providers are called on every get(). With the component's wiring, the RxHelper and
   * JokeNetApi come from cached providers and repeat across calls, while the view and lifecycle
   * provider are requested afresh each time.
   */
  @Override
  public LoveRewardPresenter get() {
    return MembersInjectors.injectMembers(
        loveRewardPresenterMembersInjector,
        new LoveRewardPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            mNetApiProvider.get(),
            mDataCacheProvider.get()));
  }

  /**
   * Static entry point used by the component. It only stores the providers, and none of them is
   * called until get().
   */
  public static Factory<LoveRewardPresenter> create(
      MembersInjector<LoveRewardPresenter> loveRewardPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider) {
    return new LoveRewardPresenter_Factory(
        loveRewardPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        mNetApiProvider,
        mDataCacheProvider);
  }
}
