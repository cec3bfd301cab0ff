/*
 * Factory that supplies the RailsContract.View held by RailsPresenterModule, so every get()
 * returns the same view passed to the module's constructor. A null view makes get() throw a
 * NullPointerException, while the static proxy returns it unchecked.
 */
package com.dorrelix.location.function.rails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RailsPresenterModule_ProvidesRailsViewFactory
    implements Factory<RailsContract.View> {
  private final RailsPresenterModule module;

  public RailsPresenterModule_ProvidesRailsViewFactory(RailsPresenterModule module) {
    this.module = module;
  }

  @Override
  public RailsContract.View get() {
    return Preconditions.checkNotNull(
        module.providesRailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RailsContract.View> create(RailsPresenterModule module) {
    return new RailsPresenterModule_ProvidesRailsViewFactory(module);
  }

  /** Proxies {@link RailsPresenterModule#providesRailsView()}. */
  public static RailsContract.View proxyProvidesRailsView(RailsPresenterModule instance) {
    return instance.providesRailsView();
  }
}
