/*
 * Dagger factory that hands out the view stored in a RailsListPresenterModule. get rejects a null
 * view with an exception, while proxyProvidesRailsListView calls the module method directly
 * without that check.
 */
package com.dorrelix.location.function.railslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RailsListPresenterModule_ProvidesRailsListViewFactory implements Factory<RailsListContract.View> {
  private final RailsListPresenterModule module;

  public RailsListPresenterModule_ProvidesRailsListViewFactory(RailsListPresenterModule module) {
    this.module = module;
  }

  @Override
  public RailsListContract.View get() {
    // Throws NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.providesRailsListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RailsListContract.View> create(RailsListPresenterModule module) {
    return new RailsListPresenterModule_ProvidesRailsListViewFactory(module);
  }

  /** Proxies {@link RailsListPresenterModule#providesRailsListView()}. */
  public static RailsListContract.View proxyProvidesRailsListView(RailsListPresenterModule instance) {
    return instance.providesRailsListView();
  }
}
