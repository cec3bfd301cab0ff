package com.dorrelix.location.rxfamily;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxFragProviderModule_ProvidesLifecycleProviderFactory
    implements Factory<LifecycleProvider<FragmentEvent>> {
  private final RxFragProviderModule module;

  public RxFragProviderModule_ProvidesLifecycleProviderFactory(RxFragProviderModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    // A null from the module fails here with a NullPointerException. That happens when the module
    // was built with a null fragment.
    return Preconditions.checkNotNull(
        module.providesLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each factory reads the same module and so returns the same fragment.
   */
  public static Factory<LifecycleProvider<FragmentEvent>> create(RxFragProviderModule module) {
    return new RxFragProviderModule_ProvidesLifecycleProviderFactory(module);
  }

  /** Proxies {@link RxFragProviderModule#providesLifecycleProvider()}. */
  public static LifecycleProvider<FragmentEvent> proxyProvidesLifecycleProvider(RxFragProviderModule instance) {
    return instance.providesLifecycleProvider();
  }
}
