/*
 * Builds LocusModel instances for Dagger from four providers. get asks each provider for a value
 * and calls the constructor, so every call yields a new model that reads the user and device from
 * the DataCache it receives at that moment. create wraps the providers in a factory, and
 * newLocusModel builds a model directly from ready values without any providers.
 */
package com.dorrelix.location.function.locus;

import com.dorrelix.location.dao.gen.LocusDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocusModel_Factory implements Factory<LocusModel> {
  private final Provider<LocationNetApi> netApiProvider;

  private final Provider<LocusDao> locusDaoProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  public LocusModel_Factory(
      Provider<LocationNetApi> netApiProvider,
      Provider<LocusDao> locusDaoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    this.netApiProvider = netApiProvider;
    this.locusDaoProvider = locusDaoProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public LocusModel get() {
    // The provider values are passed in the constructor's parameter order: net API, DAO, data
    // cache, lifecycle provider.
    return new LocusModel(
        netApiProvider.get(),
        locusDaoProvider.get(),
        dataCacheProvider.get(),
        lifecycleProvider.get());
  }

  public static Factory<LocusModel> create(
      Provider<LocationNetApi> netApiProvider,
      Provider<LocusDao> locusDaoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    return new LocusModel_Factory(netApiProvider, locusDaoProvider, dataCacheProvider, lifecycleProvider);
  }

  public static LocusModel newLocusModel(
      LocationNetApi netApi,
      LocusDao locusDao,
      DataCache dataCache,
      LifecycleProvider<FragmentEvent> lifecycleProvider) {
    return new LocusModel(netApi, locusDao, dataCache, lifecycleProvider);
  }
}
