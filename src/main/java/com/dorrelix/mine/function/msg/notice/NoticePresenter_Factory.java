/*
 * Builds NoticePresenter instances for injection. It keeps one Provider per constructor argument,
 * and each get() takes a value from every provider, constructs a new presenter with them and then
 * runs the members injector on it. create() is a static entry point that wires the same six
 * arguments into a factory.
 */
package com.dorrelix.mine.function.msg.notice;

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

public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
  /**
   * Applied after construction, so any field or method injection works on a fully constructed
   * presenter.
   */
  private final MembersInjector<NoticePresenter> noticePresenterMembersInjector;

  private final Provider<MsgContract.NView> viewProvider;

  /**
   * Supplies the fragment lifecycle provider that the presenter passes to mMsgRxHelper with its
   * paging and delete requests.
   */
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<MineNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<MsgRxHelper<FragmentEvent>> helperProvider;

  public NoticePresenter_Factory(
      MembersInjector<NoticePresenter> noticePresenterMembersInjector,
      Provider<MsgContract.NView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<MineNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<MsgRxHelper<FragmentEvent>> helperProvider) {
    this.noticePresenterMembersInjector = noticePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.apiProvider = apiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public NoticePresenter get() {
    // The providers are read on every call, in constructor argument order, so whether a presenter
    // shares its view or helper with earlier presenters depends on those providers.
    return MembersInjectors.injectMembers(
        noticePresenterMembersInjector,
        new NoticePresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            helperProvider.get()));
  }

  public static Factory<NoticePresenter> create(
      MembersInjector<NoticePresenter> noticePresenterMembersInjector,
      Provider<MsgContract.NView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<MineNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<MsgRxHelper<FragmentEvent>> helperProvider) {
    return new NoticePresenter_Factory(
        noticePresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        apiProvider,
        dataCacheProvider,
        helperProvider);
  }
}
