package com.dorrelix.location.dao;

import com.dorrelix.location.dao.gen.AmountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger provider of the AMOUNT table's DAO. get() asks the module on every call.
 */
public final class DaoModule_ProvidesAmountDaoFactory implements Factory<AmountDao> {
  private final DaoModule module;

  public DaoModule_ProvidesAmountDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public AmountDao get() {
    // Throws with this message if the module returns null, since the method is not marked
    // @Nullable.
    return Preconditions.checkNotNull(
        module.providesAmountDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmountDao> create(DaoModule module) {
    return new DaoModule_ProvidesAmountDaoFactory(module);
  }

  /** Proxies {@link DaoModule#providesAmountDao()}. */
  public static AmountDao proxyProvidesAmountDao(DaoModule instance) {
    // Calls the module directly, without the null check that get() makes.
    return instance.providesAmountDao();
  }
}
