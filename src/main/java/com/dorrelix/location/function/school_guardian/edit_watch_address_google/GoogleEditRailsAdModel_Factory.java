package com.dorrelix.location.function.school_guardian.edit_watch_address_google;

import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new model from fresh values of both providers.
 */
public final class GoogleEditRailsAdModel_Factory implements Factory<GoogleEditRailsAdModel> {
  private final Provider<LocationNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public GoogleEditRailsAdModel_Factory(
      Provider<LocationNetApi> netApiProvider, Provider<DataCache> dataCacheProvider) {
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public GoogleEditRailsAdModel get() {
    // The model reads the user and device from the cache at once, so this throws if either is
    // null.
    return new GoogleEditRailsAdModel(netApiProvider.get(), dataCacheProvider.get());
  }

  public static Factory<GoogleEditRailsAdModel> create(
      Provider<LocationNetApi> netApiProvider, Provider<DataCache> dataCacheProvider) {
    return new GoogleEditRailsAdModel_Factory(netApiProvider, dataCacheProvider);
  }

  /** Proxies {@link GoogleEditRailsAdModel#GoogleEditRailsAdModel(LocationNetApi, DataCache)}. */
  public static GoogleEditRailsAdModel newGoogleEditRailsAdModel(LocationNetApi netApi, DataCache dataCache) {
    // Skips the providers and uses the arguments as given.
    return new GoogleEditRailsAdModel(netApi, dataCache);
  }
}
