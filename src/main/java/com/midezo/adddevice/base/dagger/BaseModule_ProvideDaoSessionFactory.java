package com.midezo.adddevice.base.dagger;

import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for BaseModule.provideDaoSession. It asks managerProvider for a GreenDaoManager on
 * every get and caches nothing, so one session per screen needs a scoped wrapper.
 */
public final class BaseModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final BaseModule module;

  private final Provider<GreenDaoManager> managerProvider;

  public BaseModule_ProvideDaoSessionFactory(BaseModule module, Provider<GreenDaoManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public DaoSession get() {
    return Preconditions.checkNotNull(
        module.provideDaoSession(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(BaseModule module, Provider<GreenDaoManager> managerProvider) {
    return new BaseModule_ProvideDaoSessionFactory(module, managerProvider);
  }
}
