/*
 * Factory that obtains an AMapLocationClient from RailsPresenterModule. get() calls the module
 * each time, so each call yields a new client. A null result makes it throw a NullPointerException
 * with the message shown. A construction failure reaches the caller as IllegalStateException, and
 * the static proxy calls the module method without the null check.
 */
package com.dorrelix.location.function.rails;

import com.amap.api.location.AMapLocationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RailsPresenterModule_ProvidesAMapLocationClientFactory
    implements Factory<AMapLocationClient> {
  private final RailsPresenterModule module;

  public RailsPresenterModule_ProvidesAMapLocationClientFactory(RailsPresenterModule module) {
    this.module = module;
  }

  @Override
  public AMapLocationClient get() {
    return Preconditions.checkNotNull(
        module.providesAMapLocationClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AMapLocationClient> create(RailsPresenterModule module) {
    return new RailsPresenterModule_ProvidesAMapLocationClientFactory(module);
  }

  /**
   * Proxies {@link RailsPresenterModule#providesAMapLocationClient()}.
   */
  public static AMapLocationClient proxyProvidesAMapLocationClient(
      RailsPresenterModule instance) {
    return instance.providesAMapLocationClient();
  }
}
