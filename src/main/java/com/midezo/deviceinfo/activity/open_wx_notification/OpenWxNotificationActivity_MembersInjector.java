/*
 * Fills OpenWxNotificationActivity's injected members from Providers. mPresenter goes through
 * BasePresenterActivity's static helper; dataCache and greenDaoManager are assigned directly to
 * the package-visible fields, each from a fresh get() call. The providers are only stored at
 * construction and are not resolved until injectMembers runs.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenWxNotificationActivity_MembersInjector implements MembersInjector<OpenWxNotificationActivity> {
  private final Provider<OpenNotificationWxPresenter> mPresenterProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public OpenWxNotificationActivity_MembersInjector(
      Provider<OpenNotificationWxPresenter> mPresenterProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<OpenWxNotificationActivity> create(
      Provider<OpenNotificationWxPresenter> mPresenterProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new OpenWxNotificationActivity_MembersInjector(
        mPresenterProvider, dataCacheProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(OpenWxNotificationActivity instance) {
    // Rejects a null target before any provider is called, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class member is set first, then the two fields declared on this activity.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.dataCache = dataCacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  /**
   * Each static helper sets a single field from its provider and does no null check on instance.
   */
  public static void injectDataCache(
      OpenWxNotificationActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectGreenDaoManager(
      OpenWxNotificationActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
