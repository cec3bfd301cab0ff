package com.lk.baselibrary.dagger;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit.Builder> {
  private final NetModule module;

  public NetModule_ProvideRetrofitFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // Nothing is cached: the same module is asked again on every get(), giving a new builder each
    // time, and a null return throws.
    return Preconditions.checkNotNull(
        module.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(NetModule module) {
    return new NetModule_ProvideRetrofitFactory(module);
  }

  /** Proxies {@link NetModule#provideRetrofit()}. */
  public static Retrofit.Builder proxyProvideRetrofit(NetModule instance) {
    // Skips the null check that get() does.
    return instance.provideRetrofit();
  }
}
