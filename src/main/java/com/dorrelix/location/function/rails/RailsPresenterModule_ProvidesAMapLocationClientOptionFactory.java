/*
 * Factory that supplies AMapLocationClientOption from RailsPresenterModule. Each get() asks the
 * module again and receives a fresh default option object. It throws a NullPointerException if the
 * module returns null. proxyProvidesAMapLocationClientOption() calls the same module method
 * directly and skips that null check.
 */
package com.dorrelix.location.function.rails;

import com.amap.api.location.AMapLocationClientOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RailsPresenterModule_ProvidesAMapLocationClientOptionFactory
    implements Factory<AMapLocationClientOption> {
  private final RailsPresenterModule module;

  public RailsPresenterModule_ProvidesAMapLocationClientOptionFactory(
      RailsPresenterModule module) {
    this.module = module;
  }

  @Override
  public AMapLocationClientOption get() {
    return Preconditions.checkNotNull(
        module.providesAMapLocationClientOption(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AMapLocationClientOption> create(RailsPresenterModule module) {
    return new RailsPresenterModule_ProvidesAMapLocationClientOptionFactory(module);
  }

  /**
   * Proxies {@link RailsPresenterModule#providesAMapLocationClientOption()}.
   */
  public static AMapLocationClientOption proxyProvidesAMapLocationClientOption(
      RailsPresenterModule instance) {
    return instance.providesAMapLocationClientOption();
  }
}
