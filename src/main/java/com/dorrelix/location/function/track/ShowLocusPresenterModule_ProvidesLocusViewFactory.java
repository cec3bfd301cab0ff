/*
 * Supplies the track screen's view by asking ShowLocusPresenterModule's providesLocusView on every
 * get call, so one module instance backs all lookups made through this factory.
 */
package com.dorrelix.location.function.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowLocusPresenterModule_ProvidesLocusViewFactory implements Factory<ShowLocusContract.View> {
  private final ShowLocusPresenterModule module;

  public ShowLocusPresenterModule_ProvidesLocusViewFactory(ShowLocusPresenterModule module) {
    this.module = module;
  }

  @Override
  public ShowLocusContract.View get() {
    // A null from the module is rejected here with a NullPointerException carrying this message,
    // so callers of get never receive a null view.
    return Preconditions.checkNotNull(
        module.providesLocusView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShowLocusContract.View> create(ShowLocusPresenterModule module) {
    return new ShowLocusPresenterModule_ProvidesLocusViewFactory(module);
  }

  /** Proxies {@link ShowLocusPresenterModule#providesLocusView()}. */
  public static ShowLocusContract.View proxyProvidesLocusView(ShowLocusPresenterModule instance) {
    // Unlike get, this proxy passes the module's return value straight through without a null
    // check.
    return instance.providesLocusView();
  }
}
