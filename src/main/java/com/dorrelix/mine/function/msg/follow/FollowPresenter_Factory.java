/*
 * Builds FollowPresenter instances for Dagger. It holds one Provider for each constructor argument
 * plus a MembersInjector. Each get call creates a new presenter from the current provider values
 * and then runs member injection on it. create is a static shortcut to the constructor.
 */
package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowPresenter_Factory implements Factory<FollowPresenter> {
  /**
   * Applied in get after the constructor has run, so injected members are set on a fully
   * constructed presenter.
   */
  private final MembersInjector<FollowPresenter> followPresenterMembersInjector;

  private final Provider<MsgContract.IView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<MineNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<MsgRxHelper<FragmentEvent>> fragmentEventMsgRxHelperProvider;

  public FollowPresenter_Factory(
      MembersInjector<FollowPresenter> followPresenterMembersInjector,
      Provider<MsgContract.IView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<MineNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<MsgRxHelper<FragmentEvent>> fragmentEventMsgRxHelperProvider) {
    this.followPresenterMembersInjector = followPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.apiProvider = apiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.fragmentEventMsgRxHelperProvider = fragmentEventMsgRxHelperProvider;
  }

  @Override
  public FollowPresenter get() {
    // Every call pulls new values from each provider, so repeated calls give separate presenters
    // that share objects only if the providers return shared instances.
    return MembersInjectors.injectMembers(
        followPresenterMembersInjector,
        new FollowPresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            fragmentEventMsgRxHelperProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and wraps them with no further
   * work.
   */
  public static Factory<FollowPresenter> create(
      MembersInjector<FollowPresenter> followPresenterMembersInjector,
      Provider<MsgContract.IView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<MineNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<MsgRxHelper<FragmentEvent>> fragmentEventMsgRxHelperProvider) {
    return new FollowPresenter_Factory(
        followPresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        apiProvider,
        dataCacheProvider,
        fragmentEventMsgRxHelperProvider);
  }
}
