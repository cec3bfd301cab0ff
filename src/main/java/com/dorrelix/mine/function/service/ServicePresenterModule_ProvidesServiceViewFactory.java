/*
 * Adapts the module's view method to a provider: get calls providesServiceView on each call and
 * rejects a null result with a NullPointerException. The static proxy calls the same method
 * without that check.
 */
package com.dorrelix.mine.function.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicePresenterModule_ProvidesServiceViewFactory implements Factory<ServiceContract.View> {
  private final ServicePresenterModule module;

  public ServicePresenterModule_ProvidesServiceViewFactory(ServicePresenterModule module) {
    this.module = module;
  }

  @Override
  public ServiceContract.View get() {
    return Preconditions.checkNotNull(module.providesServiceView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // create only wraps the module; nothing is read from it until get is called.
  public static Factory<ServiceContract.View> create(ServicePresenterModule module) {
    return new ServicePresenterModule_ProvidesServiceViewFactory(module);
  }

  /** Proxies {@link ServicePresenterModule#providesServiceView()}. */
  public static ServiceContract.View proxyProvidesServiceView(ServicePresenterModule instance) {
    return instance.providesServiceView();
  }
}
