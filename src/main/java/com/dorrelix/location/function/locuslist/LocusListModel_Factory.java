/*
 * Builds LocusListModel for dependency injection. It keeps one Provider for each constructor
 * argument, and each get asks every provider for a value and constructs a new model. Each call
 * therefore yields a separate model with its own running list and ids. create wraps existing
 * providers in a factory, and newLocusListModel builds a model straight from ready values.
 */
package com.dorrelix.location.function.locuslist;

import com.dorrelix.location.dao.gen.AmountDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocusListModel_Factory implements Factory<LocusListModel> {
    private final Provider<LocationNetApi> netApiProvider;
    private final Provider<AmountDao> amountDaoProvider;
    private final Provider<DataCache> dataCacheProvider;
    private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

    public LocusListModel_Factory(Provider<LocationNetApi> netApiProvider, Provider<AmountDao> amountDaoProvider,
                                  Provider<DataCache> dataCacheProvider, Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
        this.netApiProvider = netApiProvider;
        this.amountDaoProvider = amountDaoProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public LocusListModel get() {
        // The model's constructor reads the user and device from DataCache at once, so both must
        // already be present when get is called.
        return new LocusListModel(netApiProvider.get(), amountDaoProvider.get(), dataCacheProvider.get(), lifecycleProvider.get());
    }

    public static Factory<LocusListModel> create(Provider<LocationNetApi> netApiProvider, Provider<AmountDao> amountDaoProvider,
                                                 Provider<DataCache> dataCacheProvider,
                                                 Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
        return new LocusListModel_Factory(netApiProvider, amountDaoProvider, dataCacheProvider, lifecycleProvider);
    }

    /**
     * Skips the providers entirely; the caller supplies every dependency already resolved.
     */
    public static LocusListModel newLocusListModel(LocationNetApi netApi, AmountDao amountDao, DataCache dataCache,
                                                   LifecycleProvider<FragmentEvent> lifecycleProvider) {
        return new LocusListModel(netApi, amountDao, dataCache, lifecycleProvider);
    }

}
