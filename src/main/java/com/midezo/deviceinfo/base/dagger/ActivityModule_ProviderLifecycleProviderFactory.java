package com.midezo.deviceinfo.base.dagger;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the lifecycle provider the module was built with, the same instance on every get.
 */
public final class ActivityModule_ProviderLifecycleProviderFactory
    implements Factory<LifecycleProvider<ActivityEvent>> {
  private final ActivityModule module;

  public ActivityModule_ProviderLifecycleProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    // A null provider fails here with NullPointerException, not when RxHelper binds a stream.
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<ActivityEvent>> create(ActivityModule module) {
    return new ActivityModule_ProviderLifecycleProviderFactory(module);
  }
}
