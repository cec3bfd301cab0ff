package com.lk.baselibrary.dagger;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() calls provideDataCache again, resolving GreenDaoManager through its provider first.
 * It builds a new DataCache each time unless a caching provider wraps it.
 */
public final class AppModule_ProvideDataCacheFactory implements Factory<DataCache> {
  private final AppModule module;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public AppModule_ProvideDataCacheFactory(AppModule module, Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.module = module;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  @Override
  public DataCache get() {
    // A null from the module fails right here with this message, not later at the point of use.
    return Preconditions.checkNotNull(
        module.provideDataCache(greenDaoManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataCache> create(AppModule module, Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new AppModule_ProvideDataCacheFactory(module, greenDaoManagerProvider);
  }

  /** Proxies {@link AppModule#provideDataCache(GreenDaoManager)}. */
  public static DataCache proxyProvideDataCache(AppModule instance, GreenDaoManager greenDaoManager) {
    // Calls the module directly, without the null check.
    return instance.provideDataCache(greenDaoManager);
  }
}
