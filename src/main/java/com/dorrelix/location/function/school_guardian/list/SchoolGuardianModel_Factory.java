/*
 * A Dagger factory that builds SchoolGuardianModel from four providers, one for each constructor
 * argument.
 */
package com.dorrelix.location.function.school_guardian.list;

import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers, not instances, so each value is fetched when the model is built.
 */
public final class SchoolGuardianModel_Factory implements Factory<SchoolGuardianModel> {
  private final Provider<RailsDao> railsDaoProvider;

  private final Provider<LocationNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  public SchoolGuardianModel_Factory(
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
  public SchoolGuardianModel get() {
    return new SchoolGuardianModel(
        railsDaoProvider.get(),
        netApiProvider.get(),
        dataCacheProvider.get(),
        lifecycleProvider.get());
  }

  /**
   * Wraps the four providers in a new factory, so the graph can use it as a Factory.
   */
  public static Factory<SchoolGuardianModel> create(
      Provider<RailsDao> railsDaoProvider,
      Provider<LocationNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    return new SchoolGuardianModel_Factory(
        railsDaoProvider, netApiProvider, dataCacheProvider, lifecycleProvider);
  }

  /** Proxies {@link SchoolGuardianModel#SchoolGuardianModel(RailsDao, LocationNetApi, DataCache, LifecycleProvider)}. */
  public static SchoolGuardianModel newSchoolGuardianModel(
      RailsDao dao,
      LocationNetApi api,
      DataCache cache,
      LifecycleProvider<FragmentEvent> lifecycleProvider) {
    // Calls the package-private constructor directly, without providers.
    return new SchoolGuardianModel(dao, api, cache, lifecycleProvider);
  }
}
