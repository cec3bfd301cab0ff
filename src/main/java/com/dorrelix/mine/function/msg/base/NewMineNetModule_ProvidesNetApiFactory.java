/*
 * Adapts NewMineNetModule.providesNetApi to a Factory. Each get() pulls a Retrofit builder from
 * the builder provider and hands it to the module. The static create method builds the factory,
 * and the static proxy method calls the module with a builder the caller supplies.
 */
package com.dorrelix.mine.function.msg.base;

import com.dorrelix.mine.retrofit.MineNetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewMineNetModule_ProvidesNetApiFactory implements Factory<MineNetApi> {
  private final NewMineNetModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public NewMineNetModule_ProvidesNetApiFactory(
      NewMineNetModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public MineNetApi get() {
    // builderProvider.get() runs again on every call. If the module returns null, a
    // NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(
        module.providesNetApi(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineNetApi> create(
      NewMineNetModule module, Provider<Retrofit.Builder> builderProvider) {
    return new NewMineNetModule_ProvidesNetApiFactory(module, builderProvider);
  }

  /** Proxies {@link NewMineNetModule#providesNetApi(Retrofit.Builder)}. */
  public static MineNetApi proxyProvidesNetApi(
      NewMineNetModule instance, Retrofit.Builder builder) {
    // Calls the module directly, without the builder provider or the null check.
    return instance.providesNetApi(builder);
  }
}
