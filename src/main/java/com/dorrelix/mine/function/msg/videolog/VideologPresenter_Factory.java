/*
 * Builds a VideologPresenter for injection. Each get() pulls a fresh value from each of the five
 * constructor providers, constructs a new presenter, and runs the members injector over it before
 * returning it. Nothing is cached, so every call yields a separate presenter with its own lists
 * and page counter. create() is a static equivalent of the constructor.
 */
package com.dorrelix.mine.function.msg.videolog;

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

public final class VideologPresenter_Factory implements Factory<VideologPresenter> {
  private final MembersInjector<VideologPresenter> videologPresenterMembersInjector;

  private final Provider<MsgContract.VideoView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<MineNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<MsgRxHelper<FragmentEvent>> fragmentEventMsgRxHelperProvider;

  public VideologPresenter_Factory(
      MembersInjector<VideologPresenter> videologPresenterMembersInjector,
      Provider<MsgContract.VideoView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<MineNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<MsgRxHelper<FragmentEvent>> fragmentEventMsgRxHelperProvider) {
    this.videologPresenterMembersInjector = videologPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.apiProvider = apiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.fragmentEventMsgRxHelperProvider = fragmentEventMsgRxHelperProvider;
  }

  @Override
  public VideologPresenter get() {
    // Provider order matches the presenter constructor: view, lifecycle provider, api, data cache,
    // message helper. The constructor reads the user from the data cache at once, so that cache
    // must already hold the user when get() runs.
    return MembersInjectors.injectMembers(
        videologPresenterMembersInjector,
        new VideologPresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            fragmentEventMsgRxHelperProvider.get()));
  }

  /**
   * Forwards all six arguments unchanged to the constructor, so callers need not use new.
   */
  public static Factory<VideologPresenter> create(
      MembersInjector<VideologPresenter> videologPresenterMembersInjector,
      Provider<MsgContract.VideoView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<MineNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<MsgRxHelper<FragmentEvent>> fragmentEventMsgRxHelperProvider) {
    return new VideologPresenter_Factory(
        videologPresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        apiProvider,
        dataCacheProvider,
        fragmentEventMsgRxHelperProvider);
  }
}
