/*
 * Lets the injection graph obtain the LocationContract.View from a LocationPresenterModule. get
 * asks the module on every call and throws if the result is null, and the static proxy reaches the
 * same module method without that check.
 */
package com.dorrelix.location.function.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPresenterModule_ProvidesLocationViewFactory
    implements Factory<LocationContract.View> {
  private final LocationPresenterModule module;

  public LocationPresenterModule_ProvidesLocationViewFactory(LocationPresenterModule module) {
    this.module = module;
  }

  @Override
  public LocationContract.View get() {
    return Preconditions.checkNotNull(
        module.providesLocationView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationContract.View> create(LocationPresenterModule module) {
    return new LocationPresenterModule_ProvidesLocationViewFactory(module);
  }

  /** Proxies {@link LocationPresenterModule#providesLocationView()}. */
  public static LocationContract.View proxyProvidesLocationView(LocationPresenterModule instance) {
    return instance.providesLocationView();
  }
}
