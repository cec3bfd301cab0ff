/*
 * Exposes SplashModule's stored SpHelper as a Dagger Factory; every get call delegates to the
 * module and throws rather than handing a null helper to the consumer.
 */
package com.sydetia.studentcard.guard.activities.splash;

import com.lk.baselibrary.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvidesSpHelperFactory implements Factory<SpHelper> {
  private final SplashModule module;

  public SplashModule_ProvidesSpHelperFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SpHelper get() {
    return Preconditions.checkNotNull(
        module.providesSpHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpHelper> create(SplashModule module) {
    return new SplashModule_ProvidesSpHelperFactory(module);
  }

  /** Proxies {@link SplashModule#providesSpHelper()}. */
  public static SpHelper proxyProvidesSpHelper(SplashModule instance) {
    // Skips the non-null check done in get, so a null helper passes straight through.
    return instance.providesSpHelper();
  }
}
