/*
 * Wraps NoticeModule's lifecycle provider method as a Factory, so injection can get the fragment
 * lifecycle provider through get() or call the module directly through the static proxy.
 */
package com.dorrelix.mine.function.msg.notice;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<FragmentEvent>> {
  private final NoticeModule module;

  public NoticeModule_ProviderLifecycleProviderFactory(NoticeModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(NoticeModule module) {
    return new NoticeModule_ProviderLifecycleProviderFactory(module);
  }

  /** Proxies {@link NoticeModule#providerLifecycleProvider()}. */
  public static LifecycleProvider<FragmentEvent> proxyProviderLifecycleProvider(NoticeModule instance) {
    // Unlike get(), returns the module's value without the null check.
    return instance.providerLifecycleProvider();
  }
}
