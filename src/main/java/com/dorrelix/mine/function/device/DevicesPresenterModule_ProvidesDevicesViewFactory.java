/*
 * Exposes the module's view as a provider for the presenter factory.
 */
package com.dorrelix.mine.function.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicesPresenterModule_ProvidesDevicesViewFactory
    implements Factory<DevicesContract.View> {
  private final DevicesPresenterModule module;

  public DevicesPresenterModule_ProvidesDevicesViewFactory(DevicesPresenterModule module) {
    this.module = module;
  }

  @Override
  public DevicesContract.View get() {
    // A module built with a null view throws here when the presenter is first created, not when
    // the module is built.
    return Preconditions.checkNotNull(
        module.providesDevicesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DevicesContract.View> create(DevicesPresenterModule module) {
    return new DevicesPresenterModule_ProvidesDevicesViewFactory(module);
  }

  /** Proxies {@link DevicesPresenterModule#providesDevicesView()}. */
  public static DevicesContract.View proxyProvidesDevicesView(DevicesPresenterModule instance) {
    // Calls the module directly and skips the null check.
    return instance.providesDevicesView();
  }
}
