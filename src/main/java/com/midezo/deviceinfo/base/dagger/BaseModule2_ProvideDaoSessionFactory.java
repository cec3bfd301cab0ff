package com.midezo.deviceinfo.base.dagger;

import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fetches the manager on every get; keeping one session per scope is up to the component that
 * wraps this factory.
 */
public final class BaseModule2_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final BaseModule2 module;

  private final Provider<GreenDaoManager> managerProvider;

  public BaseModule2_ProvideDaoSessionFactory(BaseModule2 module, Provider<GreenDaoManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public DaoSession get() {
    // A null session from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDaoSession(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(BaseModule2 module, Provider<GreenDaoManager> managerProvider) {
    return new BaseModule2_ProvideDaoSessionFactory(module, managerProvider);
  }
}
