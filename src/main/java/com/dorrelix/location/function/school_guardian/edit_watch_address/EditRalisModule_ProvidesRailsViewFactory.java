package com.dorrelix.location.function.school_guardian.edit_watch_address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the view passed to the module's constructor, the same instance each time.
 */
public final class EditRalisModule_ProvidesRailsViewFactory implements Factory<EditRalisAdContract.EaDView> {
  private final EditRalisModule module;

  public EditRalisModule_ProvidesRailsViewFactory(EditRalisModule module) {
    this.module = module;
  }

  @Override
  public EditRalisAdContract.EaDView get() {
    // Throws NullPointerException here if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.providesRailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditRalisAdContract.EaDView> create(EditRalisModule module) {
    return new EditRalisModule_ProvidesRailsViewFactory(module);
  }

  /** Proxies {@link EditRalisModule#providesRailsView()}. */
  public static EditRalisAdContract.EaDView proxyProvidesRailsView(EditRalisModule instance) {
    return instance.providesRailsView();
  }
}
