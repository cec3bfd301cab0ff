/*
 * Dagger factory that builds a new TencentEditRailsAdModel on each get, pulling the network API
 * and DataCache from their providers at that moment. create wraps two providers, and
 * newTencentEditRailsAdModel calls the constructor directly with instances that are already built.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_tencent;

import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * model
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TencentEditRailsAdModel_Factory implements Factory<TencentEditRailsAdModel> {
  private final Provider<LocationNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public TencentEditRailsAdModel_Factory(
      Provider<LocationNetApi> netApiProvider, Provider<DataCache> dataCacheProvider) {
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public TencentEditRailsAdModel get() {
    // The providers are read inside get, not in the constructor, so the user token and IMEI are
    // copied from DataCache only when a model is actually built.
    return new TencentEditRailsAdModel(netApiProvider.get(), dataCacheProvider.get());
  }

  public static Factory<TencentEditRailsAdModel> create(
      Provider<LocationNetApi> netApiProvider, Provider<DataCache> dataCacheProvider) {
    return new TencentEditRailsAdModel_Factory(netApiProvider, dataCacheProvider);
  }

  /** Proxies {@link TencentEditRailsAdModel#TencentEditRailsAdModel(LocationNetApi, DataCache)}. */
  public static TencentEditRailsAdModel newTencentEditRailsAdModel(
      LocationNetApi netApi, DataCache dataCache) {
    return new TencentEditRailsAdModel(netApi, dataCache);
  }
}
