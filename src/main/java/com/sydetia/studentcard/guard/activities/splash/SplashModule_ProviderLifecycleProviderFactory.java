/*
 * Adapts SplashModule's lifecycle-provider method to Dagger's Factory interface so the graph can
 * ask for the activity's LifecycleProvider on demand. Each get call asks the module again rather
 * than caching, and a null result fails at once with a NullPointerException.
 */
package com.sydetia.studentcard.guard.activities.splash;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProviderLifecycleProviderFactory
    implements Factory<LifecycleProvider<ActivityEvent>> {
  private final SplashModule module;

  public SplashModule_ProviderLifecycleProviderFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the given module; the module is not called until get runs.
   */
  public static Factory<LifecycleProvider<ActivityEvent>> create(SplashModule module) {
    return new SplashModule_ProviderLifecycleProviderFactory(module);
  }

  /** Proxies {@link SplashModule#providerLifecycleProvider()}. */
  public static LifecycleProvider<ActivityEvent> proxyProviderLifecycleProvider(SplashModule instance) {
    // Direct call that skips the null check get applies, so a null result passes straight through.
    return instance.providerLifecycleProvider();
  }
}
