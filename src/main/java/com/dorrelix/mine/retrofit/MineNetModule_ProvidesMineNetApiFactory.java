/*
 * Dagger factory that supplies MineNetApi by passing a builder from the injected provider to
 * MineNetModule.providesMineNetApi. Each get call fetches a builder and builds a new Retrofit
 * service from it.
 */
package com.dorrelix.mine.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MineNetModule_ProvidesMineNetApiFactory implements Factory<MineNetApi> {
  private final MineNetModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public MineNetModule_ProvidesMineNetApiFactory(MineNetModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public MineNetApi get() {
    // Throws with this message if the module returns null, because the provides method is not
    // marked @Nullable.
    return Preconditions.checkNotNull(
        module.providesMineNetApi(builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module and builder provider without calling either; the work happens only when get
   * is called.
   */
  public static Factory<MineNetApi> create(MineNetModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new MineNetModule_ProvidesMineNetApiFactory(module, builderProvider);
  }

  /** Proxies {@link MineNetModule#providesMineNetApi(Retrofit.Builder)}. */
  public static MineNetApi proxyProvidesMineNetApi(MineNetModule instance,
      Retrofit.Builder builder) {
    // Calls the module method directly with the given builder. It skips the provider lookup and
    // the null check that get applies.
    return instance.providesMineNetApi(builder);
  }
}
