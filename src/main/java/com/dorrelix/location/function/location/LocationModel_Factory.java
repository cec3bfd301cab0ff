/*
 * Dagger factory for LocationModel that builds a new model on every get() call. Each dependency is
 * pulled from its Provider at the moment get() runs, not when the factory is made. create wraps
 * four providers in a factory. newLocationModel calls the package-private constructor directly
 * with ready-made instances, for code outside this package's injection path.
 */
package com.dorrelix.location.function.location;

import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModel_Factory implements Factory<LocationModel> {
  private final Provider<LocationNetApi> netApiProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<RailsDao> railsDaoProvider;

  private final Provider<DataCache> dataCacheProvider;

  public LocationModel_Factory(
      Provider<LocationNetApi> netApiProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<RailsDao> railsDaoProvider,
      Provider<DataCache> dataCacheProvider) {
    this.netApiProvider = netApiProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.railsDaoProvider = railsDaoProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public LocationModel get() {
    return new LocationModel(
        netApiProvider.get(), lifecycleProvider.get(), railsDaoProvider.get(), dataCacheProvider.get());
  }

  public static Factory<LocationModel> create(
      Provider<LocationNetApi> netApiProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<RailsDao> railsDaoProvider,
      Provider<DataCache> dataCacheProvider) {
    return new LocationModel_Factory(netApiProvider, lifecycleProvider, railsDaoProvider, dataCacheProvider);
  }

  /** Proxies {@link LocationModel#LocationModel(LocationNetApi, LifecycleProvider, RailsDao, DataCache)} */
  public static LocationModel newLocationModel(
      LocationNetApi netApi, LifecycleProvider<FragmentEvent> lifecycleProvider, RailsDao railsDao, DataCache dataCache) {
    return new LocationModel(netApi, lifecycleProvider, railsDao, dataCache);
  }
}
