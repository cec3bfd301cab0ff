/*
 * Hands out the view held by MainModule through Dagger's Factory interface. get rejects a null
 * view with a NullPointerException, while the static proxy returns the module's value unchecked.
 */
package com.sydetia.studentcard.guard.activities.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvidesViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.View> create(MainModule module) {
    return new MainModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link MainModule#providesView()}. */
  public static MainContract.View proxyProvidesView(MainModule instance) {
    return instance.providesView();
  }
}
