/*
 * Creates a DeviceListModel from a DataCache provider, building a new model on every get.
 */
package com.dorrelix.mine.function.device;

import com.lk.baselibrary.DataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceListModel_Factory implements Factory<DeviceListModel> {
  private final Provider<DataCache> dataCacheProvider;

  public DeviceListModel_Factory(Provider<DataCache> dataCacheProvider) {
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public DeviceListModel get() {
    // Each call reads DataCache again, so two gets yield separate models, each holding the open id
    // seen when it was built.
    return new DeviceListModel(dataCacheProvider.get());
  }

  public static Factory<DeviceListModel> create(Provider<DataCache> dataCacheProvider) {
    return new DeviceListModel_Factory(dataCacheProvider);
  }

  /** Proxies {@link DeviceListModel#DeviceListModel(DataCache)}. */
  public static DeviceListModel newDeviceListModel(DataCache dataCache) {
    return new DeviceListModel(dataCache);
  }
}
