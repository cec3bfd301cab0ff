/*
 * Gets the View from the module's provides method for the graph. get() rejects a null result with
 * a NullPointerException carrying the given message, while the static proxy returns the module's
 * value unchecked.
 */
package com.dorrelix.location.function.school_guardian.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolGuardianPresenterModule_ProvidesRailsListViewFactory
    implements Factory<SchoolGuardianContract.View> {
  private final SchoolGuardianPresenterModule module;

  public SchoolGuardianPresenterModule_ProvidesRailsListViewFactory(
      SchoolGuardianPresenterModule module) {
    this.module = module;
  }

  @Override
  public SchoolGuardianContract.View get() {
    // A null from the module fails here, when the View is first requested, not later in the
    // presenter.
    return Preconditions.checkNotNull(
        module.providesRailsListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchoolGuardianContract.View> create(
      SchoolGuardianPresenterModule module) {
    return new SchoolGuardianPresenterModule_ProvidesRailsListViewFactory(module);
  }

  /** Proxies {@link SchoolGuardianPresenterModule#providesRailsListView()}. */
  public static SchoolGuardianContract.View proxyProvidesRailsListView(
      SchoolGuardianPresenterModule instance) {
    return instance.providesRailsListView();
  }
}
