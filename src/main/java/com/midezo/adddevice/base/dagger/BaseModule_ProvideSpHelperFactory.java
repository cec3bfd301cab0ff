package com.midezo.adddevice.base.dagger;

import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for BaseModule.provideSpHelper. Each get initializes an SpHelper from the application
 * given by applicationProvider, uncached unless the component wraps it.
 */
public final class BaseModule_ProvideSpHelperFactory implements Factory<SpHelper> {
  private final BaseModule module;

  private final Provider<MyApplication> applicationProvider;

  public BaseModule_ProvideSpHelperFactory(BaseModule module, Provider<MyApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SpHelper get() {
    return Preconditions.checkNotNull(
        module.provideSpHelper(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpHelper> create(BaseModule module, Provider<MyApplication> applicationProvider) {
    return new BaseModule_ProvideSpHelperFactory(module, applicationProvider);
  }
}
