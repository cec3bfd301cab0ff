/*
 * Dagger factory that builds a RailsListModel from providers of its four dependencies. get pulls
 * one value from each provider and calls the constructor, so each call yields a new model unless
 * the caller caches it. create wraps the providers in a factory, and newRailsListModel builds a
 * model directly from ready values.
 */
package com.dorrelix.location.function.railslist;

import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RailsListModel_Factory implements Factory<RailsListModel> {
  private final Provider<RailsDao> railsDaoProvider;

  private final Provider<LocationNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  public RailsListModel_Factory(Provider<RailsDao> railsDaoProvider,
      Provider<LocationNetApi> netApiProvider, Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    this.railsDaoProvider = railsDaoProvider;
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public RailsListModel get() {
    // The provider order matches the constructor's parameter order: dao, network api, data cache,
    // lifecycle provider.
    return new RailsListModel(
        railsDaoProvider.get(),
        netApiProvider.get(),
        dataCacheProvider.get(),
        lifecycleProvider.get());
  }

  public static Factory<RailsListModel> create(
      Provider<RailsDao> railsDaoProvider,
      Provider<LocationNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    return new RailsListModel_Factory(
        railsDaoProvider, netApiProvider, dataCacheProvider, lifecycleProvider);
  }

  public static RailsListModel newRailsListModel(
      RailsDao RailsDao,
      LocationNetApi netApi,
      DataCache dataCache,
      LifecycleProvider<FragmentEvent> lifecycleProvider) {
    return new RailsListModel(RailsDao, netApi, dataCache, lifecycleProvider);
  }
}
