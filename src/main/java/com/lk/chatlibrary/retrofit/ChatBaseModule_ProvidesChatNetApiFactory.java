/*
 * Dagger factory for the chat API. Each get() first pulls a Retrofit.Builder from the injected
 * provider, then passes it to the module, which sets the base URL, builds Retrofit and creates the
 * interface. Nothing is cached here, and a null from the module throws with the given message.
 */
package com.lk.chatlibrary.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatBaseModule_ProvidesChatNetApiFactory implements Factory<ChatNetApi> {
  private final ChatBaseModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ChatBaseModule_ProvidesChatNetApiFactory(
      ChatBaseModule module, Provider<Retrofit.Builder> builderProvider) {  
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ChatNetApi get() {  
    return Preconditions.checkNotNull(
        module.providesChatNetApi(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatNetApi> create(
      ChatBaseModule module, Provider<Retrofit.Builder> builderProvider) {  
    return new ChatBaseModule_ProvidesChatNetApiFactory(module, builderProvider);
  }

  /** Proxies {@link ChatBaseModule#providesChatNetApi(Retrofit.Builder)}. */
  public static ChatNetApi proxyProvidesChatNetApi(
      ChatBaseModule instance, Retrofit.Builder builder) {  
    // Static path for when the builder is already at hand; no null check is applied.
    return instance.providesChatNetApi(builder);
  }
}
