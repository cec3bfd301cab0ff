/*
 * Fills a DeviceListHolder's two injected fields from providers stored at creation, calling each
 * provider's get once per injection.
 */
package com.dorrelix.mine.function.device;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListHolder_MembersInjector
    implements MembersInjector<DeviceListHolder> {
  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<DataCache> mDataCacheProvider;

  public DeviceListHolder_MembersInjector(Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> mDataCacheProvider) {
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.mDataCacheProvider = mDataCacheProvider;
  }

  public static MembersInjector<DeviceListHolder> create(
      Provider<GreenDaoManager> greenDaoManagerProvider, Provider<DataCache> mDataCacheProvider) {
    return new DeviceListHolder_MembersInjector(greenDaoManagerProvider, mDataCacheProvider);
  }

  @Override
  public void injectMembers(DeviceListHolder instance) {
    // A null holder fails with a clear message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // GreenDaoManager is set before DataCache; if the first provider throws, the second field
    // stays unset.
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
  }

  /**
   * These static helpers each set a single field from a provider, without the null check that
   * injectMembers performs.
   */
  public static void injectGreenDaoManager(
      DeviceListHolder instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectMDataCache(
      DeviceListHolder instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }
}
