/*
 * Connects LocationNetModule to Dagger: get() takes a Retrofit.Builder from its provider, passes
 * it to the module's providesLocationNetApi and returns the result. The static proxy calls the
 * same module method with a builder the caller supplies.
 */
package com.dorrelix.location.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LocationNetModule_ProvidesLocationNetApiFactory implements Factory<LocationNetApi> {
  private final LocationNetModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public LocationNetModule_ProvidesLocationNetApiFactory(LocationNetModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public LocationNetApi get() {
    // Each get() call builds a new API instance through the module. A null result is rejected with
    // NullPointerException, a check the proxy does not make.
    return Preconditions.checkNotNull(module.providesLocationNetApi(builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationNetApi> create(LocationNetModule module, Provider<Retrofit.Builder> builderProvider) {
    return new LocationNetModule_ProvidesLocationNetApiFactory(module, builderProvider);
  }

  /**
   * Proxies {@link LocationNetModule#providesLocationNetApi(Retrofit.Builder)}.
   */
  public static LocationNetApi proxyProvidesLocationNetApi(LocationNetModule instance, Retrofit.Builder builder) {
    return instance.providesLocationNetApi(builder);
  }
}
