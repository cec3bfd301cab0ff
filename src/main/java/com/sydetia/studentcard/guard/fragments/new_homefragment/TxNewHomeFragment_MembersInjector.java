/*
 * Fills the injected fields of TxNewHomeFragment from four providers: the GreenDao manager, the
 * data cache, the Picasso image loader and the home presenter. injectMembers sets all four at once
 * on a fragment that already exists, while each static inject method sets one field from a single
 * provider. Every assignment calls its provider at that moment, so re-injecting a fragment can
 * give it new instances if the provider is not scoped. The presenter provider is usually backed by
 * TxNewHomeFragPresenter_Factory, so filling the fragment's presenter field can build a whole
 * presenter along with its own dependencies.
 */
package com.sydetia.studentcard.guard.fragments.new_homefragment;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TxNewHomeFragment_MembersInjector implements MembersInjector<TxNewHomeFragment> {
  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<TxNewHomeFragPresenter> txNewHomeFragPresenterProvider;

  public TxNewHomeFragment_MembersInjector(
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<Picasso> picassoProvider,
      Provider<TxNewHomeFragPresenter> txNewHomeFragPresenterProvider) {
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.picassoProvider = picassoProvider;
    this.txNewHomeFragPresenterProvider = txNewHomeFragPresenterProvider;
  }

  public static MembersInjector<TxNewHomeFragment> create(
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<Picasso> picassoProvider,
      Provider<TxNewHomeFragPresenter> txNewHomeFragPresenterProvider) {
    return new TxNewHomeFragment_MembersInjector(
        greenDaoManagerProvider, dataCacheProvider, picassoProvider, txNewHomeFragPresenterProvider);
  }

  @Override
  public void injectMembers(TxNewHomeFragment instance) {
    // A null fragment fails at once with a message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; if a provider throws, the fields assigned before it
    // keep their new values.
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.dataCache = dataCacheProvider.get();
    instance.picasso = picassoProvider.get();
    instance.txNewHomeFragPresenter = txNewHomeFragPresenterProvider.get();
  }

  /**
   * These static helpers set a single field and, unlike injectMembers, do not check the instance
   * for null.
   */
  public static void injectGreenDaoManager(
      TxNewHomeFragment instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectDataCache(
      TxNewHomeFragment instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectPicasso(
      TxNewHomeFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectTxNewHomeFragPresenter(
      TxNewHomeFragment instance, Provider<TxNewHomeFragPresenter> txNewHomeFragPresenterProvider) {
    instance.txNewHomeFragPresenter = txNewHomeFragPresenterProvider.get();
  }
}
