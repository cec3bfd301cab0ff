/*
 * Supplies the fragment-event lifecycle provider for injection by delegating to
 * VideologModule.providerLifecycleProvider(). get() rejects a null result with a
 * NullPointerException carrying a fixed message, while the static proxy calls the module directly.
 */
package com.dorrelix.mine.function.msg.videolog;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideologModule_ProviderLifecycleProviderFactory
    implements Factory<LifecycleProvider<FragmentEvent>> {
  private final VideologModule module;

  public VideologModule_ProviderLifecycleProviderFactory(VideologModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(VideologModule module) {
    return new VideologModule_ProviderLifecycleProviderFactory(module);
  }

  /**
   * Skips the null check that get() applies, so a null from the module passes straight through to
   * the caller.
   */
  public static LifecycleProvider<FragmentEvent> proxyProviderLifecycleProvider(VideologModule instance) {
    return instance.providerLifecycleProvider();
  }
}
