package com.dorrelix.location.dao;

import com.dorrelix.location.dao.gen.RailsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger provider of the Rails table's DAO. get() asks the module on every call.
 */
public final class DaoModule_ProvidesRailsDaoFactory implements Factory<RailsDao> {
  private final DaoModule module;

  public DaoModule_ProvidesRailsDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public RailsDao get() {
    // Throws with this message if the module returns null, since the method is not marked
    // @Nullable.
    return Preconditions.checkNotNull(
        module.providesRailsDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RailsDao> create(DaoModule module) {
    return new DaoModule_ProvidesRailsDaoFactory(module);
  }

  /** Proxies {@link DaoModule#providesRailsDao()}. */
  public static RailsDao proxyProvidesRailsDao(DaoModule instance) {
    // Calls the module directly, without the null check that get() makes.
    return instance.providesRailsDao();
  }
}
