/*
 * Dagger factory for the module's EaDView binding. get calls the module on every request and turns
 * a null result into an error. The static proxy calls the module directly without that null check.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_tencent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TencentEditRalisModule_ProvidesRailsViewFactory implements Factory<TencentEditRalisAdContract.EaDView> {
  private final TencentEditRalisModule module;

  public TencentEditRalisModule_ProvidesRailsViewFactory(TencentEditRalisModule module) {
    this.module = module;
  }

  @Override
  public TencentEditRalisAdContract.EaDView get() {
    // A null view from the module throws here with the given message rather than being injected.
    return Preconditions.checkNotNull(
        module.providesRailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TencentEditRalisAdContract.EaDView> create(TencentEditRalisModule module) {
    return new TencentEditRalisModule_ProvidesRailsViewFactory(module);
  }

  /** Proxies {@link TencentEditRalisModule#providesRailsView()}. */
  public static TencentEditRalisAdContract.EaDView proxyProvidesRailsView(
      TencentEditRalisModule instance) {
    return instance.providesRailsView();
  }
}
