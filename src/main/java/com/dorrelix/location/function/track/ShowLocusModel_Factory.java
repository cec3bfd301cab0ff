/*
 * Builds ShowLocusModel instances for Dagger from five providers, which get() passes to the
 * constructor in this order: network API, point DAO, data cache, lifecycle provider and count DAO.
 */
package com.dorrelix.location.function.track;

import com.dorrelix.location.dao.gen.AmountDao;
import com.dorrelix.location.dao.gen.LocusDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowLocusModel_Factory implements Factory<ShowLocusModel> {
	private final Provider<LocationNetApi> netApiProvider;
	
	private final Provider<LocusDao> locusDaoProvider;
	
	private final Provider<DataCache> dataCacheProvider;
	
	private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;
	
	private final Provider<AmountDao> amountDaoProvider;
	
	public ShowLocusModel_Factory(Provider<LocationNetApi> netApiProvider,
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
	public ShowLocusModel get() {
		return new ShowLocusModel(
				netApiProvider.get(), locusDaoProvider.get(), dataCacheProvider.get(), lifecycleProvider.get(), amountDaoProvider.get());
	}
	
	/**
	 * Static entry point; it wraps the providers without calling them.
	 */
	public static Factory<ShowLocusModel> create(Provider<LocationNetApi> netApiProvider,
			Provider<LocusDao> locusDaoProvider,
			Provider<DataCache> dataCacheProvider,
			Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
			Provider<AmountDao> amountDaoProvider) {
		return new ShowLocusModel_Factory(netApiProvider, locusDaoProvider, dataCacheProvider, lifecycleProvider, amountDaoProvider);
	}
	
	/**
	 * Builds a model straight from ready values, with no providers involved.
	 */
	public static ShowLocusModel newShowLocusModel(LocationNetApi netApi,
			LocusDao locusDao,
			DataCache dataCache,
			LifecycleProvider<FragmentEvent> lifecycleProvider,
			AmountDao amountDao) {
		return new ShowLocusModel(netApi, locusDao, dataCache, lifecycleProvider, amountDao);
	}
	
}
