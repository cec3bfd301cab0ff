/*
 * Exposes the module's providesAMapLocationClientOption method through the Factory interface.
 * create binds one module instance, and each get call asks that module again for the option object
 * and stops with an error if it returns null.
 */
package com.dorrelix.location.function.location;

import com.amap.api.location.AMapLocationClientOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPresenterModule_ProvidesAMapLocationClientOptionFactory
    implements Factory<AMapLocationClientOption> {
  private final LocationPresenterModule module;

  public LocationPresenterModule_ProvidesAMapLocationClientOptionFactory(
      LocationPresenterModule module) {
    this.module = module;
  }

  @Override
  public AMapLocationClientOption get() {
    return Preconditions.checkNotNull(
        module.providesAMapLocationClientOption(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AMapLocationClientOption> create(LocationPresenterModule module) {
    return new LocationPresenterModule_ProvidesAMapLocationClientOptionFactory(module);
  }

  /** Proxies {@link LocationPresenterModule#providesAMapLocationClientOption()}. */
  public static AMapLocationClientOption
      proxyProvidesAMapLocationClientOption(LocationPresenterModule instance) {
    // Calls the module directly, so unlike get it applies no null check to the result.
    return instance.providesAMapLocationClientOption();
  }
}
