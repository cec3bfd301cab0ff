/*
 * Dagger factory that builds a RailsModel from four providers: a RailsDao, a LocationNetApi, a
 * DataCache and a fragment-event LifecycleProvider. The instance form calls each provider only
 * inside get(). create() wraps providers the same way as the constructor. newRailsModel() calls
 * the RailsModel constructor directly with values already in hand.
 */
package com.dorrelix.location.function.rails;

import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RailsModel_Factory implements Factory<RailsModel> {
  private final Provider<RailsDao> railsDaoProvider;

  private final Provider<LocationNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  public RailsModel_Factory(
      Provider<RailsDao> railsDaoProvider,
      Provider<LocationNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    this.railsDaoProvider = railsDaoProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public RailsModel get() {
    // Each get() calls every provider once, in constructor argument order, and keeps nothing, so
    // any sharing of the result depends on the providers passed in.
    return new RailsModel(
        railsDaoProvider.get(),
        netApiProvider.get(),
        dataCacheProvider.get(),
        lifecycleProvider.get());
  }

  /**
   * Equivalent to the constructor; it only stores the providers and does not call any of them yet.
   */
  public static Factory<RailsModel> create(
      Provider<RailsDao> railsDaoProvider,
      Provider<LocationNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    return new RailsModel_Factory(
        railsDaoProvider, netApiProvider, dataCacheProvider, lifecycleProvider);
  }

  /** Proxies {@link RailsModel#RailsModel(RailsDao, LocationNetApi, DataCache, LifecycleProvider)}. */
  public static RailsModel newRailsModel(
      RailsDao railsDao,
      LocationNetApi netApi,
      DataCache dataCache,
      LifecycleProvider<FragmentEvent> lifecycle) {
    return new RailsModel(railsDao, netApi, dataCache, lifecycle);
  }
}
