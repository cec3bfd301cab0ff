/*
 * Adapts HomeBaseModule.providesChatNetApi to Dagger's Factory. get() takes a Retrofit.Builder
 * from its provider, calls the module, and rejects a null result with a NullPointerException
 * carrying the given message.
 */
package com.sydetia.studentcard.guard.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeBaseModule_ProvidesChatNetApiFactory implements Factory<HomeNetApi> {
  private final HomeBaseModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public HomeBaseModule_ProvidesChatNetApiFactory(
      HomeBaseModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public HomeNetApi get() {
    return Preconditions.checkNotNull(
        module.providesChatNetApi(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeNetApi> create(
      HomeBaseModule module, Provider<Retrofit.Builder> builderProvider) {
    return new HomeBaseModule_ProvidesChatNetApiFactory(module, builderProvider);
  }

  /** Proxies {@link HomeBaseModule#providesChatNetApi(Retrofit.Builder)}. */
  public static HomeNetApi proxyProvidesChatNetApi(
      HomeBaseModule instance, Retrofit.Builder builder) {
    return instance.providesChatNetApi(builder);
  }
}
