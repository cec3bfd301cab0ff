/*
 * Creates a TxMorePresenter on each get(). It takes one value from each of six providers, passes
 * them to the constructor in a fixed order, then runs the members injector on the new instance and
 * returns it. Nothing is cached here. Sharing of the network API, Rx helper and DAO session
 * depends on the providers passed in, which the component wraps in DoubleCheck.
 */
package com.sydetia.studentcard.guard.fragments.new_more;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TxMorePresenter_Factory implements Factory<TxMorePresenter> {
  /**
   * The component passes a no-op injector, so the step after construction leaves the presenter as
   * the constructor built it.
   */
  private final MembersInjector<TxMorePresenter> txMorePresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<JokeNetApi> japiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public TxMorePresenter_Factory(
      MembersInjector<TxMorePresenter> txMorePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<JokeNetApi> japiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.txMorePresenterMembersInjector = txMorePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.japiProvider = japiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.fragmentEventRxHelperProvider = fragmentEventRxHelperProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public TxMorePresenter get() {
    // The provider calls run left to right as constructor arguments. If one throws, creation stops
    // before the injector runs.
    return MembersInjectors.injectMembers(
        txMorePresenterMembersInjector,
        new TxMorePresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            japiProvider.get(),
            dataCacheProvider.get(),
            fragmentEventRxHelperProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Stores the arguments as given with no null checks, so a null provider fails only when get()
   * runs.
   */
  public static Factory<TxMorePresenter> create(
      MembersInjector<TxMorePresenter> txMorePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<JokeNetApi> japiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new TxMorePresenter_Factory(
        txMorePresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        japiProvider,
        dataCacheProvider,
        fragmentEventRxHelperProvider,
        daoSessionProvider);
  }
}
