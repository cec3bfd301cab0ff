/*
 * Dagger factory that asks a GoogleEditRalisModule for the view on each get call. create wraps a
 * module in a factory, and proxyProvidesRailsView calls the module without a null check.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleEditRalisModule_ProvidesRailsViewFactory implements Factory<GoogleEditRalisAdContract.EaDView> {
  private final GoogleEditRalisModule module;

  public GoogleEditRalisModule_ProvidesRailsViewFactory(GoogleEditRalisModule module) {
    this.module = module;
  }

  @Override
  public GoogleEditRalisAdContract.EaDView get() {
    // The provider method is not @Nullable, so a module built with a null view fails here instead
    // of later, where the view is first used.
    return Preconditions.checkNotNull(
        module.providesRailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleEditRalisAdContract.EaDView> create(GoogleEditRalisModule module) {
    return new GoogleEditRalisModule_ProvidesRailsViewFactory(module);
  }

  /** Proxies {@link GoogleEditRalisModule#providesRailsView()}. */
  public static GoogleEditRalisAdContract.EaDView proxyProvidesRailsView(
      GoogleEditRalisModule instance) {
    return instance.providesRailsView();
  }
}
