/*
 * Dagger factory that, on each get, takes a GreenDaoManager from its provider and asks the module
 * for a session through provideDaoSession. A null session becomes a NullPointerException with the
 * message shown, since the binding is not nullable. Nothing is cached here, so each get yields a
 * new session from getNewSession.
 */
package com.sydetia.studentcard.guard.fragments.more.base;

import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyBaseModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final MyBaseModule module;

  private final Provider<GreenDaoManager> managerProvider;

  public MyBaseModule_ProvideDaoSessionFactory(
      MyBaseModule module, Provider<GreenDaoManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public DaoSession get() {
    return Preconditions.checkNotNull(
        module.provideDaoSession(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(
      MyBaseModule module, Provider<GreenDaoManager> managerProvider) {
    return new MyBaseModule_ProvideDaoSessionFactory(module, managerProvider);
  }
}
