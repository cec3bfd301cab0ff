package com.lk.baselibrary.dagger;

import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls the module again and rejects a null result.
 */
public final class AppModule_ProvideGreenDaoManagerFactory implements Factory<GreenDaoManager> {
  private final AppModule module;

  public AppModule_ProvideGreenDaoManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GreenDaoManager get() {
    return Preconditions.checkNotNull(
        module.provideGreenDaoManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GreenDaoManager> create(AppModule module) {
    return new AppModule_ProvideGreenDaoManagerFactory(module);
  }

  /** Proxies {@link AppModule#provideGreenDaoManager()}. */
  public static GreenDaoManager proxyProvideGreenDaoManager(AppModule instance) {
    // Unlike get(), this call has no null check.
    return instance.provideGreenDaoManager();
  }
}
