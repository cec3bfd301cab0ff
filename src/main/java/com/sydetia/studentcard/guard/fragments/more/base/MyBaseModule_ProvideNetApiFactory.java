/*
 * Dagger factory that, on each get, takes a Retrofit builder from its provider and passes it to
 * provideNetApi. A null API becomes a NullPointerException with the message shown.
 */
package com.sydetia.studentcard.guard.fragments.more.base;

import com.midezo.deviceinfo.rxretrofit.JokeNetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyBaseModule_ProvideNetApiFactory implements Factory<JokeNetApi> {
  private final MyBaseModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public MyBaseModule_ProvideNetApiFactory(
      MyBaseModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public JokeNetApi get() {
    // Each call runs provideNetApi again, which sets the base URL and builds a new Retrofit from
    // whatever builder the provider returns.
    return Preconditions.checkNotNull(
        module.provideNetApi(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JokeNetApi> create(
      MyBaseModule module, Provider<Retrofit.Builder> builderProvider) {
    return new MyBaseModule_ProvideNetApiFactory(module, builderProvider);
  }
}
