/*
 * Dagger factory that reads the lifecycle provider from a TxNewFragModule on each get and rejects
 * a null result with a NullPointerException. The static proxy calls the module method directly,
 * without a Factory instance and without that null check.
 */
package com.sydetia.studentcard.guard.fragments.new_homefragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TxNewFragModule_ProviderLifecyclerFactory
    implements Factory<LifecycleProvider<FragmentEvent>> {
  private final TxNewFragModule module;

  public TxNewFragModule_ProviderLifecyclerFactory(TxNewFragModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    // The module returns the same stored reference every time, so repeated gets hand back one
    // lifecycle provider.
    return Preconditions.checkNotNull(
        module.providerLifecycler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(TxNewFragModule module) {
    return new TxNewFragModule_ProviderLifecyclerFactory(module);
  }

  /** Proxies {@link TxNewFragModule#providerLifecycler()}. */
  public static LifecycleProvider<FragmentEvent> proxyProviderLifecycler(TxNewFragModule instance) {
    return instance.providerLifecycler();
  }
}
