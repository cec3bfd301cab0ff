/*
 * Adapts TxMoreModule.providerLifecycleProvider to a Factory that calls the module on every get(),
 * with no caching.
 */
package com.sydetia.studentcard.guard.fragments.new_more;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TxMoreModule_ProviderLifecycleProviderFactory
    implements Factory<LifecycleProvider<FragmentEvent>> {
  private final TxMoreModule module;

  public TxMoreModule_ProviderLifecycleProviderFactory(TxMoreModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    // If the module holds a null lifecycle provider, this throws NullPointerException while the
    // presenter is being created.
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(TxMoreModule module) {
    return new TxMoreModule_ProviderLifecycleProviderFactory(module);
  }
}
