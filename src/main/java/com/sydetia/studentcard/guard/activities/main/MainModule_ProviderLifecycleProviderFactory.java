/*
 * Adapts MainModule.providerLifecycleProvider to Dagger's Factory interface. get calls the module
 * on every call and throws NullPointerException with the shown message on null. The static proxy
 * calls the module method without that check.
 */
package com.sydetia.studentcard.guard.activities.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProviderLifecycleProviderFactory
    implements Factory<LifecycleProvider<ActivityEvent>> {
  private final MainModule module;

  public MainModule_ProviderLifecycleProviderFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerMainComponent uses this without a scope wrapper, so every get asks the module again and
   * receives its stored lifecycle provider.
   */
  public static Factory<LifecycleProvider<ActivityEvent>> create(MainModule module) {
    return new MainModule_ProviderLifecycleProviderFactory(module);
  }

  /** Proxies {@link MainModule#providerLifecycleProvider()}. */
  public static LifecycleProvider<ActivityEvent> proxyProviderLifecycleProvider(MainModule instance) {
    return instance.providerLifecycleProvider();
  }
}
