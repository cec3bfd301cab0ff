/*
 * Wraps a module's providesAMapLocationClient method as a Factory, so the injection graph can ask
 * for an AMapLocationClient when it needs one. get forwards to the stored module on every call,
 * while the static proxy calls the module without going through a factory.
 */
package com.dorrelix.location.function.location;

import com.amap.api.location.AMapLocationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPresenterModule_ProvidesAMapLocationClientFactory
    implements Factory<AMapLocationClient> {
  private final LocationPresenterModule module;

  public LocationPresenterModule_ProvidesAMapLocationClientFactory(
      LocationPresenterModule module) {
    this.module = module;
  }

  @Override
  public AMapLocationClient get() {
    // A null from the module stops here with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        module.providesAMapLocationClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AMapLocationClient> create(LocationPresenterModule module) {
    return new LocationPresenterModule_ProvidesAMapLocationClientFactory(module);
  }

  /** Proxies {@link LocationPresenterModule#providesAMapLocationClient()}. */
  public static AMapLocationClient proxyProvidesAMapLocationClient(LocationPresenterModule instance) {
    return instance.providesAMapLocationClient();
  }
}
