/*
 * Dagger factory that builds a new TencentShowLocusModel on each get() call by drawing one value
 * from each of five providers, passed in constructor order. create wraps the providers without
 * calling them, and newTencentShowLocusModel builds an instance from ready values with no
 * providers involved.
 */
package com.dorrelix.location.function.track.tencent;

import com.dorrelix.location.dao.gen.AmountDao;
import com.dorrelix.location.dao.gen.LocusDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TencentShowLocusModel_Factory implements Factory<TencentShowLocusModel> {
  /**
   * Each provider is held unresolved and queried only when get() runs.
   */
  private final Provider<LocationNetApi> netApiProvider;

  private final Provider<LocusDao> locusDaoProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<AmountDao> amountDaoProvider;

  public TencentShowLocusModel_Factory(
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

  /**
   * Makes a fresh model each time and caches nothing, so any scoping comes from whoever holds this
   * factory.
   */
  @Override
  public TencentShowLocusModel get() {
    return new TencentShowLocusModel(
        netApiProvider.get(),
        locusDaoProvider.get(),
        dataCacheProvider.get(),
        lifecycleProvider.get(),
        amountDaoProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static Factory<TencentShowLocusModel> create(
      Provider<LocationNetApi> netApiProvider,
      Provider<LocusDao> locusDaoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<AmountDao> amountDaoProvider) {
    return new TencentShowLocusModel_Factory(
        netApiProvider,
        locusDaoProvider,
        dataCacheProvider,
        lifecycleProvider,
        amountDaoProvider);
  }

  /** Proxies {@link TencentShowLocusModel#TencentShowLocusModel} */
  public static TencentShowLocusModel newTencentShowLocusModel(
      LocationNetApi netApi,
      LocusDao locusDao,
      DataCache dataCache,
      LifecycleProvider<FragmentEvent> lifecycleProvider,
      AmountDao amountDao) {
    return new TencentShowLocusModel(
        netApi, locusDao, dataCache, lifecycleProvider, amountDao);
  }
}
