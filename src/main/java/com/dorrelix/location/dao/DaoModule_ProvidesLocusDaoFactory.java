package com.dorrelix.location.dao;

import com.dorrelix.location.dao.gen.LocusDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger provider of the LOCUS table's DAO. get() asks the module on every call.
 */
public final class DaoModule_ProvidesLocusDaoFactory implements Factory<LocusDao> {
  private final DaoModule module;

  public DaoModule_ProvidesLocusDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public LocusDao get() {
    // Throws with this message if the module returns null, since the method is not marked
    // @Nullable.
    return Preconditions.checkNotNull(
        module.providesLocusDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocusDao> create(DaoModule module) {
    return new DaoModule_ProvidesLocusDaoFactory(module);
  }

  /** Proxies {@link DaoModule#providesLocusDao()}. */
  public static LocusDao proxyProvidesLocusDao(DaoModule instance) {
    // Calls the module directly, without the null check that get() makes.
    return instance.providesLocusDao();
  }
}
