package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.location.AMapLocationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() calls the module again, so each injection gets a new location client.
 */
public final class EditRalisModule_ProvidesAMapLocationClientFactory implements Factory<AMapLocationClient> {
  private final EditRalisModule module;

  public EditRalisModule_ProvidesAMapLocationClientFactory(EditRalisModule module) {
    this.module = module;
  }

  @Override
  public AMapLocationClient get() {
    // The module returns null when creating the client fails, so this check then throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesAMapLocationClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AMapLocationClient> create(EditRalisModule module) {
    return new EditRalisModule_ProvidesAMapLocationClientFactory(module);
  }

  /** Proxies {@link EditRalisModule#providesAMapLocationClient()}. */
  public static AMapLocationClient proxyProvidesAMapLocationClient(EditRalisModule instance) {
    // Unlike get(), this returns the module's result unchecked, so it can be null.
    return instance.providesAMapLocationClient();
  }
}
