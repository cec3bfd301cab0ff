/*
 * Lets Dagger obtain the locus view from a LocusPresenterModule, returning the module's view on
 * each get.
 */
package com.dorrelix.location.function.locus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocusPresenterModule_ProvidesLocusViewFactory implements Factory<LocusContract.View> {
  private final LocusPresenterModule module;

  public LocusPresenterModule_ProvidesLocusViewFactory(LocusPresenterModule module) {
    this.module = module;
  }

  @Override
  public LocusContract.View get() {
    // A null view from the module throws here with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.providesLocusView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocusContract.View> create(LocusPresenterModule module) {
    return new LocusPresenterModule_ProvidesLocusViewFactory(module);
  }

  /**
   * Calls the module directly and skips the null check done in get.
   */
  public static LocusContract.View proxyProvidesLocusView(LocusPresenterModule instance) {
    return instance.providesLocusView();
  }
}
