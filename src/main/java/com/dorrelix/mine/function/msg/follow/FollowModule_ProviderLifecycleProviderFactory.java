/*
 * On each get, asks FollowModule for its lifecycle provider and refuses null.
 */
package com.dorrelix.mine.function.msg.follow;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<FragmentEvent>> {
  private final FollowModule module;

  public FollowModule_ProviderLifecycleProviderFactory(FollowModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // nothing downstream receives a null provider.
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(FollowModule module) {
    return new FollowModule_ProviderLifecycleProviderFactory(module);
  }

  /** Proxies {@link FollowModule#providerLifecycleProvider()}. */
  public static LifecycleProvider<FragmentEvent> proxyProviderLifecycleProvider(FollowModule instance) {
    // Unlike get, this calls the module directly without the null check.
    return instance.providerLifecycleProvider();
  }
}
