package com.midezo.deviceinfo.base.dagger;

import com.midezo.deviceinfo.rxretrofit.JokeNetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Every get builds a new Retrofit and API object; one per scope comes from the component.
 */
public final class BaseModule_ProvideNetApiFactory implements Factory<JokeNetApi> {
  private final BaseModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public BaseModule_ProvideNetApiFactory(BaseModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public JokeNetApi get() {
    // baseUrl is set on the builder that builderProvider hands in.
    return Preconditions.checkNotNull(
        module.provideNetApi(builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JokeNetApi> create(BaseModule module, Provider<Retrofit.Builder> builderProvider) {
    return new BaseModule_ProvideNetApiFactory(module, builderProvider);
  }
}
