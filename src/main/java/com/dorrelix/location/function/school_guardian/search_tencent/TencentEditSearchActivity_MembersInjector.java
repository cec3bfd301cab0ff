/*
 * Copies a DataCache and a GreenDaoManager into TencentEditSearchActivity's package-visible
 * @Inject fields, pulling each from its Provider at injection time. The component builds one
 * instance through create and calls injectMembers on each activity it injects. The static inject
 * methods each set a single field on their own. injectMembers throws a NullPointerException for a
 * null activity before touching either provider.
 */
package com.dorrelix.location.function.school_guardian.search_tencent;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TencentEditSearchActivity_MembersInjector
    implements MembersInjector<TencentEditSearchActivity> {
  private final Provider<DataCache> dataCacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public TencentEditSearchActivity_MembersInjector(
      Provider<DataCache> dataCacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.dataCacheProvider = dataCacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<TencentEditSearchActivity> create(
      Provider<DataCache> dataCacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new TencentEditSearchActivity_MembersInjector(
        dataCacheProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(TencentEditSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() goes back to the provider, so the values are read when injection happens, not
    // when this injector was created.
    instance.dataCache = dataCacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectDataCache(
      TencentEditSearchActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectGreenDaoManager(
      TencentEditSearchActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
