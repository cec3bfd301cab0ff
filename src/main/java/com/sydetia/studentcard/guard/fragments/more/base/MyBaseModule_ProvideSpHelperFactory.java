/*
 * Dagger factory that returns the module's SpHelper. A null result is rejected with a
 * NullPointerException.
 */
package com.sydetia.studentcard.guard.fragments.more.base;

import com.midezo.deviceinfo.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBaseModule_ProvideSpHelperFactory implements Factory<SpHelper> {
  private final MyBaseModule module;

  public MyBaseModule_ProvideSpHelperFactory(MyBaseModule module) {
    this.module = module;
  }

  @Override
  public SpHelper get() {
    // Every get reruns provideSpHelper, so SpHelper.init is called again each time.
    return Preconditions.checkNotNull(
        module.provideSpHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpHelper> create(MyBaseModule module) {
    return new MyBaseModule_ProvideSpHelperFactory(module);
  }
}
