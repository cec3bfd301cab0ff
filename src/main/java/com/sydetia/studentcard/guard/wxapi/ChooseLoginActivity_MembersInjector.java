/*
 * Fills the injectable fields of a ChooseLoginActivity from three providers kept since
 * construction. injectMembers rejects a null activity, passes the presenter provider to the base
 * activity's injector, then sets the GreenDao manager and the data cache, each from its own get()
 * call. The two static helpers each set one of those fields alone, for callers that inject fields
 * one at a time.
 */
package com.sydetia.studentcard.guard.wxapi;

import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLoginActivity_MembersInjector implements MembersInjector<ChooseLoginActivity> {
  private final Provider<WXEntryPresenter> mPresenterProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<DataCache> dataCacheProvider;

  public ChooseLoginActivity_MembersInjector(
      Provider<WXEntryPresenter> mPresenterProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  public static MembersInjector<ChooseLoginActivity> create(
      Provider<WXEntryPresenter> mPresenterProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider) {
    return new ChooseLoginActivity_MembersInjector(
        mPresenterProvider, greenDaoManagerProvider, dataCacheProvider);
  }

  @Override
  public void injectMembers(ChooseLoginActivity instance) {
    // A null target is refused before any provider is called, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is delegated to the base activity's injector, which receives the
    // provider itself rather than a value.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each injection calls get() afresh, so whether activities share one manager or cache depends
    // on how the provider is scoped.
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectGreenDaoManager(
      ChooseLoginActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectDataCache(
      ChooseLoginActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }
}
