/*
 * Supplies the view by delegating to a module instance; get rejects a null result, whereas the
 * static proxy calls the module method directly with no null check.
 */
package com.dorrelix.location.function.locuslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocusListPresenterModule_ProvidesLocusListViewFactory implements Factory<LocusListContract.View> {
  private final LocusListPresenterModule module;

  public LocusListPresenterModule_ProvidesLocusListViewFactory(LocusListPresenterModule module) {
    this.module = module;
  }

  @Override
  public LocusListContract.View get() {
    // Throws a NullPointerException if the module returns null, since the providing method is not
    // marked nullable.
    return Preconditions.checkNotNull(
        module.providesLocusListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocusListContract.View> create(LocusListPresenterModule module) {
    return new LocusListPresenterModule_ProvidesLocusListViewFactory(module);
  }

  /** Proxies {@link LocusListPresenterModule#providesLocusListView()}. */
  public static LocusListContract.View proxyProvidesLocusListView(LocusListPresenterModule instance) {
    return instance.providesLocusListView();
  }
}
