package com.lk.baselibrary.dagger;

import com.lk.baselibrary.MyApplication;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves the application from its provider, then calls the module.
 */
public final class AppModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final AppModule module;

  private final Provider<MyApplication> applicationProvider;

  public AppModule_ProvidePicassoFactory(AppModule module, Provider<MyApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Picasso get() {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePicasso(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(AppModule module, Provider<MyApplication> applicationProvider) {
    return new AppModule_ProvidePicassoFactory(module, applicationProvider);
  }

  /** Proxies {@link AppModule#providePicasso(MyApplication)}. */
  public static Picasso proxyProvidePicasso(AppModule instance, MyApplication application) {
    // Direct call to the module, without the null check.
    return instance.providePicasso(application);
  }
}
