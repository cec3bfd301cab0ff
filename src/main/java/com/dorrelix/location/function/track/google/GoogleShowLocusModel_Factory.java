/*
 * Dagger factory that builds a new GoogleShowLocusModel on each get(), taking each of the five
 * constructor arguments from its own Provider at that moment. create() wraps the providers in a
 * factory, and newGoogleShowLocusModel builds a model directly from ready values.
 */
package com.dorrelix.location.function.track.google;

import com.dorrelix.location.dao.gen.AmountDao;
import com.dorrelix.location.dao.gen.LocusDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleShowLocusModel_Factory implements Factory<GoogleShowLocusModel> {
  private final Provider<LocationNetApi> netApiProvider;

  private final Provider<LocusDao> locusDaoProvider;

  private final Provider<DataCache> dataCacheProvider;

  /**
   * Supplies the fragment lifecycle that loadLocusList and loadLocus bind their requests to.
   */
  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<AmountDao> amountDaoProvider;

  public GoogleShowLocusModel_Factory(
      Provider<LocationNetApi> netApiProvider,
      Provider<LocusDao> locusDaoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<AmountDao> amountDaoProvider) {
    this.netApiProvider = netApiProvider;
    this.locusDaoProvider = locusDaoProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.amountDaoProvider = amountDaoProvider;
  }

  @Override
  public GoogleShowLocusModel get() {
    return new GoogleShowLocusModel(
        netApiProvider.get(),
        locusDaoProvider.get(),
        dataCacheProvider.get(),
        lifecycleProvider.get(),
        amountDaoProvider.get());
  }

  /**
   * Only stores the providers; no provider is asked for a value until get() runs.
   */
  public static Factory<GoogleShowLocusModel> create(
      Provider<LocationNetApi> netApiProvider,
      Provider<LocusDao> locusDaoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<AmountDao> amountDaoProvider) {
    return new GoogleShowLocusModel_Factory(
        netApiProvider, locusDaoProvider, dataCacheProvider, lifecycleProvider, amountDaoProvider);
  }

  /** Proxies {@link GoogleShowLocusModel#GoogleShowLocusModel(LocationNetApi, LocusDao, DataCache, LifecycleProvider, AmountDao)}. */
  public static GoogleShowLocusModel newGoogleShowLocusModel(
      LocationNetApi netApi,
      LocusDao locusDao,
      DataCache dataCache,
      LifecycleProvider<FragmentEvent> lifecycleProvider,
      AmountDao amountDao) {
    return new GoogleShowLocusModel(netApi, locusDao, dataCache, lifecycleProvider, amountDao);
  }
}
