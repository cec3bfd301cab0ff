package com.dorrelix.location.function.location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AMapLocationModel on every get call, pulling a client and an
 * option from the providers.
 */
public final class AMapLocationModel_Factory implements Factory<AMapLocationModel> {
    /**
     * Both providers are kept unresolved, so every get can receive fresh objects.
     */
    private final Provider<AMapLocationClient> aMapLocationClientProvider;

    private final Provider<AMapLocationClientOption> aMapLocationClientOptionProvider;

    public AMapLocationModel_Factory(Provider<AMapLocationClient> aMapLocationClientProvider, Provider<AMapLocationClientOption> aMapLocationClientOptionProvider) {
        this.aMapLocationClientProvider = aMapLocationClientProvider;
        this.aMapLocationClientOptionProvider = aMapLocationClientOptionProvider;
    }

    @Override
    public AMapLocationModel get() {
        // Providers are read only here, at get time, not when the factory is created.
        return new AMapLocationModel(aMapLocationClientProvider.get(), aMapLocationClientOptionProvider.get());
    }

    /**
     * Static entry point the component uses to wire this factory to its providers.
     */
    public static Factory<AMapLocationModel> create(Provider<AMapLocationClient> aMapLocationClientProvider, Provider<AMapLocationClientOption> aMapLocationClientOptionProvider) {
        // Returns a new factory on each call. The component calls this once while initializing.
        return new AMapLocationModel_Factory(aMapLocationClientProvider, aMapLocationClientOptionProvider);
    }

    /** Proxies {@link AMapLocationModel#AMapLocationModel} */
    public static AMapLocationModel newAMapLocationModel(AMapLocationClient aMapLocationClient, AMapLocationClientOption aMapLocationClientOption) {
        // Builds from the given objects without the providers. initClient must still run before
        // startLocation.
        return new AMapLocationModel(aMapLocationClient, aMapLocationClientOption);
    }
}
