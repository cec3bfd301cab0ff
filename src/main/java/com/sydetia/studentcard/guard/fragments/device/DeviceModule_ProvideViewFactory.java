package com.sydetia.studentcard.guard.fragments.device;

import com.midezo.deviceinfo.base.mvp.IBaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceModule_ProvideViewFactory implements Factory<IBaseView> {
  private final DeviceModule module;

  public DeviceModule_ProvideViewFactory(DeviceModule module) {
    this.module = module;
  }

  /**
   * Calls provideView on every get without caching; a null result throws NullPointerException with
   * the message below.
   */
  @Override
  public IBaseView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call makes a new factory around the same module.
   */
  public static Factory<IBaseView> create(DeviceModule module) {
    return new DeviceModule_ProvideViewFactory(module);
  }
}
