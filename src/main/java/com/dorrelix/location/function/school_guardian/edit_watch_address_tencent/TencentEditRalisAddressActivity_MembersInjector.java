package com.dorrelix.location.function.school_guardian.edit_watch_address_tencent;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TencentEditRalisAddressActivity_MembersInjector
    implements MembersInjector<TencentEditRalisAddressActivity> {
  private final Provider<DataCache> dataCacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<TencentEditRalisAdPresenter> tencentEditRalisAdPresenterProvider;

  public TencentEditRalisAddressActivity_MembersInjector(
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<TencentEditRalisAdPresenter> tencentEditRalisAdPresenterProvider) {
    this.dataCacheProvider = dataCacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.tencentEditRalisAdPresenterProvider = tencentEditRalisAdPresenterProvider;
  }

  public static MembersInjector<TencentEditRalisAddressActivity> create(
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<TencentEditRalisAdPresenter> tencentEditRalisAdPresenterProvider) {
    return new TencentEditRalisAddressActivity_MembersInjector(
        dataCacheProvider, greenDaoManagerProvider, tencentEditRalisAdPresenterProvider);
  }

  @Override
  public void injectMembers(TencentEditRalisAddressActivity instance) {
    // A null activity fails at once, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked on every injection. Whether that yields a new object depends on the
    // provider's scope.
    instance.dataCache = dataCacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.tencentEditRalisAdPresenter = tencentEditRalisAdPresenterProvider.get();
  }

  /**
   * These static methods set one field each, so a field can be injected on its own.
   */
  public static void injectDataCache(
      TencentEditRalisAddressActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectGreenDaoManager(
      TencentEditRalisAddressActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectTencentEditRalisAdPresenter(
      TencentEditRalisAddressActivity instance, Provider<TencentEditRalisAdPresenter> tencentEditRalisAdPresenterProvider) {
    instance.tencentEditRalisAdPresenter = tencentEditRalisAdPresenterProvider.get();
  }
}
