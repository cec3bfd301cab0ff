/*
 * Dagger factory that supplies the fragment lifecycle provider: each get() calls
 * DeviceModule.providerLifecycleProvider() and passes the result through
 * Preconditions.checkNotNull, so a null from the module fails with a NullPointerException carrying
 * the given message.
 */
package com.sydetia.studentcard.guard.fragments.device;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<FragmentEvent>> {
  private final DeviceModule module;

  public DeviceModule_ProviderLifecycleProviderFactory(DeviceModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(DeviceModule module) {
    return new DeviceModule_ProviderLifecycleProviderFactory(module);
  }
}
