/*
 * Builds a LocationPresenter for the injection graph. get pulls a view, two location models, the
 * network API and the data cache from their providers and passes them to the constructor. It then
 * hands the new object to a members injector for post-construction setup before returning it. Each
 * get call constructs a new presenter, and the providers decide whether their own values are
 * shared.
 */
package com.dorrelix.location.function.location;

import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * dagger是一个完全静态、编译时的依赖注入框架
 */

public final class LocationPresenter_Factory implements Factory<LocationPresenter> {
    /**
     * Applied only after construction, so whatever it injects can rely on the constructor
     * arguments already being set.
     */
    private final MembersInjector<LocationPresenter> locationPresenterMembersInjector;

    private final Provider<LocationContract.View> locationViewProvider;

    private final Provider<LocationModel> locationModelProvider;

    private final Provider<AMapLocationModel> aMapLocationModelProvider;

    private final Provider<LocationNetApi> apiProvider;
    private final Provider<DataCache> mDataCacheProvider;

    public LocationPresenter_Factory(
            MembersInjector<LocationPresenter> locationPresenterMembersInjector,
            Provider<LocationContract.View> locationViewProvider,
            Provider<LocationModel> locationModelProvider,
            Provider<AMapLocationModel> aMapLocationModelProvider,
            Provider<LocationNetApi> apiProvider,
            Provider<DataCache> mDataCacheProvider) {
        this.locationPresenterMembersInjector = locationPresenterMembersInjector;
        this.locationViewProvider = locationViewProvider;
        this.locationModelProvider = locationModelProvider;
        this.aMapLocationModelProvider = aMapLocationModelProvider;
        this.apiProvider = apiProvider;
        this.mDataCacheProvider = mDataCacheProvider;
    }

    @Override
    public LocationPresenter get() {
        // The five providers are asked in constructor-parameter order. A change to
        // LocationPresenter's constructor means changing both this call and the fields above.
        return MembersInjectors.injectMembers(
                locationPresenterMembersInjector,
                new LocationPresenter(
                        locationViewProvider.get(),
                        locationModelProvider.get(),
                        aMapLocationModelProvider.get(),
                        apiProvider.get(),
                        mDataCacheProvider.get()));
    }

    /**
     * Only stores the providers and resolves none of them until get runs.
     */
    public static Factory<LocationPresenter> create(
            MembersInjector<LocationPresenter> locationPresenterMembersInjector,
            Provider<LocationContract.View> locationViewProvider,
            Provider<LocationModel> locationModelProvider,
            Provider<AMapLocationModel> aMapLocationModelProvider,
            Provider<LocationNetApi> apiProvider,
            Provider<DataCache> mDataCacheProvider) {
        return new LocationPresenter_Factory(
                locationPresenterMembersInjector,
                locationViewProvider,
                locationModelProvider,
                aMapLocationModelProvider,
                apiProvider,
                mDataCacheProvider);
    }
}
