/*
 * Supplies the locus view held by a TencentShowLocusPresenterModule to Dagger: get() asks that one
 * module for the view on every call, and create() or the constructor binds the factory to the
 * module instance it is given.
 */
package com.dorrelix.location.function.track.tencent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TencentShowLocusPresenterModule_ProvidesLocusViewFactory implements Factory<TencentShowLocusContract.View> {

  private final TencentShowLocusPresenterModule module;

  public TencentShowLocusPresenterModule_ProvidesLocusViewFactory(
      TencentShowLocusPresenterModule module) {
    this.module = module;
  }

  @Override
  public TencentShowLocusContract.View get() {
    // A null view from the module fails here with NullPointerException instead of reaching the
    // presenter; the static proxy below makes no such check.
    return Preconditions.checkNotNull(
        module.providesLocusView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TencentShowLocusContract.View> create(
      TencentShowLocusPresenterModule module) {
    return new TencentShowLocusPresenterModule_ProvidesLocusViewFactory(module);
  }

  /** Proxies {@link TencentShowLocusPresenterModule#providesLocusView()}. */
  public static TencentShowLocusContract.View proxyProvidesLocusView(
      TencentShowLocusPresenterModule instance) {
    return instance.providesLocusView();
  }
}
