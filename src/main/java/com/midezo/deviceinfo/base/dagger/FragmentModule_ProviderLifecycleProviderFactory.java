package com.midezo.deviceinfo.base.dagger;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the lifecycle provider the module was built with, the same instance on every get.
 */
public final class FragmentModule_ProviderLifecycleProviderFactory
    implements Factory<LifecycleProvider<FragmentEvent>> {
  private final FragmentModule module;

  public FragmentModule_ProviderLifecycleProviderFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    // A null provider fails here with NullPointerException, not when RxHelper binds a stream.
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(FragmentModule module) {
    return new FragmentModule_ProviderLifecycleProviderFactory(module);
  }
}
