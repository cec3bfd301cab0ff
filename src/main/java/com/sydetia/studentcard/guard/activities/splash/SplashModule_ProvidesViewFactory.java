/*
 * Supplies the splash view held by SplashModule to whatever in the graph needs
 * SplashContract.View, such as the presenter's constructor; get asks the module each time and
 * rejects null.
 */
package com.sydetia.studentcard.guard.activities.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvidesViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvidesViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.View> create(SplashModule module) {
    return new SplashModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link SplashModule#providesView()}. */
  public static SplashContract.View proxyProvidesView(SplashModule instance) {
    // Same lookup as get, but it returns whatever the module gives, null included.
    return instance.providesView();
  }
}
