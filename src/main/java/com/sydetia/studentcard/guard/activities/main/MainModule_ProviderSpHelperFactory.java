/*
 * Wraps MainModule.providerSpHelper as a Factory. get calls the module method on every call and
 * throws NullPointerException on a null result. Reuse of one helper comes from the DoubleCheck
 * wrapper in DaggerMainComponent.
 */
package com.sydetia.studentcard.guard.activities.main;

import com.lk.baselibrary.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProviderSpHelperFactory implements Factory<SpHelper> {
  private final MainModule module;

  public MainModule_ProviderSpHelperFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public SpHelper get() {
    return Preconditions.checkNotNull(
        module.providerSpHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpHelper> create(MainModule module) {
    return new MainModule_ProviderSpHelperFactory(module);
  }

  /** Proxies {@link MainModule#providerSpHelper()}. */
  public static SpHelper proxyProviderSpHelper(MainModule instance) {
    return instance.providerSpHelper();
  }
}
