/*
 * Builds TxNewHomeFragPresenter for dependency injection by drawing one value from each of five
 * providers for the constructor. After construction the members injector is run on the new
 * instance, so any field injection happens after the constructor has finished. Each get call
 * builds a fresh presenter and asks every provider again, so whether dependencies are shared
 * depends on how the providers themselves are scoped. The static create method only wraps the six
 * arguments in a new factory.
 */
package com.sydetia.studentcard.guard.fragments.new_homefragment;

import com.sydetia.studentcard.guard.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TxNewHomeFragPresenter_Factory implements Factory<TxNewHomeFragPresenter> {
  /**
   * Applied to each new presenter after its constructor returns.
   */
  private final MembersInjector<TxNewHomeFragPresenter> txNewHomeFragPresenterMembersInjector;

  private final Provider<TxNewHomeFragContract.TxNewFragView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<HomeNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  /**
   * The providers are stored and not called here; nothing is resolved until get runs.
   */
  public TxNewHomeFragPresenter_Factory(
      MembersInjector<TxNewHomeFragPresenter> txNewHomeFragPresenterMembersInjector,
      Provider<TxNewHomeFragContract.TxNewFragView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.txNewHomeFragPresenterMembersInjector = txNewHomeFragPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.apiProvider = apiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  /**
   * Order matters: the five providers are called in constructor parameter order, the presenter is
   * built, and only then is injectMembers run on it and the same instance returned.
   */
  @Override
  public TxNewHomeFragPresenter get() {
    return MembersInjectors.injectMembers(
        txNewHomeFragPresenterMembersInjector,
        new TxNewHomeFragPresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            greenDaoManagerProvider.get()));
  }

  /**
   * Same as calling the constructor; it gives callers a factory typed as Factory rather than the
   * concrete class.
   */
  public static Factory<TxNewHomeFragPresenter> create(
      MembersInjector<TxNewHomeFragPresenter> txNewHomeFragPresenterMembersInjector,
      Provider<TxNewHomeFragContract.TxNewFragView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new TxNewHomeFragPresenter_Factory(
        txNewHomeFragPresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        apiProvider,
        dataCacheProvider,
        greenDaoManagerProvider);
  }
}
