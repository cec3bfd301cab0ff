/*
 * Supplies EditAdRailsModel to the graph. Each get pulls the network API and data cache from their
 * providers and constructs a new model. create only stores the providers, and newEditAdRailsModel
 * builds a model from values the caller passes in.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAdRailsModel_Factory implements Factory<EditAdRailsModel> {
  private final Provider<LocationNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public EditAdRailsModel_Factory(
      Provider<LocationNetApi> netApiProvider, Provider<DataCache> dataCacheProvider) {
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public EditAdRailsModel get() {
    // The constructor reads the user and device at once, so each model captures the cache as it is
    // at this call.
    return new EditAdRailsModel(netApiProvider.get(), dataCacheProvider.get());
  }

  public static Factory<EditAdRailsModel> create(
      Provider<LocationNetApi> netApiProvider, Provider<DataCache> dataCacheProvider) {
    return new EditAdRailsModel_Factory(netApiProvider, dataCacheProvider);
  }

  /** Proxies {@link EditAdRailsModel#EditAdRailsModel(LocationNetApi, DataCache)}. */
  public static EditAdRailsModel newEditAdRailsModel(LocationNetApi netApi, DataCache dataCache) {
    return new EditAdRailsModel(netApi, dataCache);
  }
}
