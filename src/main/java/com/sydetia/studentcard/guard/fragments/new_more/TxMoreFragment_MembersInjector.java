/*
 * Fills the injectable fields of a TxMoreFragment from three providers. The presenter is set
 * through the base fragment's injector, and cache and greenDaoManager are assigned directly. The
 * static inject methods each set a single field.
 */
package com.sydetia.studentcard.guard.fragments.new_more;

import com.sydetia.studentcard.guard.fragments.more.base.BasePresenterFragment_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TxMoreFragment_MembersInjector
    implements MembersInjector<TxMoreFragment> {
  private final Provider<TxMorePresenter> mPresenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public TxMoreFragment_MembersInjector(
      Provider<TxMorePresenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheProvider = cacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<TxMoreFragment> create(
      Provider<TxMorePresenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new TxMoreFragment_MembersInjector(
        mPresenterProvider, cacheProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(TxMoreFragment instance) {
    // Checked before any field is touched, so a null target fails without partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each call reads these providers again, so injecting twice assigns fresh lookups.
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null, so a null instance throws
   * when the field is assigned.
   */
  public static void injectCache(
      TxMoreFragment instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectGreenDaoManager(
      TxMoreFragment instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
