/*
 * Dagger factory for ChatRxHelper that calls the module's provider method on each get(). It keeps
 * no instance itself, so every get() builds a new helper, and a null result fails with the message
 * shown.
 */
package com.lk.chatlibrary.retrofit;

import com.lk.chatlibrary.utils.ChatRxHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatBaseModule_ProvideRxUtilsFactory implements Factory<ChatRxHelper> {
  private final ChatBaseModule module;

  public ChatBaseModule_ProvideRxUtilsFactory(ChatBaseModule module) {
    this.module = module;
  }

  @Override
  public ChatRxHelper get() {  
    return Preconditions.checkNotNull(
        module.provideRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatRxHelper> create(ChatBaseModule module) {  
    return new ChatBaseModule_ProvideRxUtilsFactory(module);
  }

  /** Proxies {@link ChatBaseModule#provideRxUtils()}. */
  public static ChatRxHelper proxyProvideRxUtils(ChatBaseModule instance) {  
    // Calls the module directly and skips the null check done in get().
    return instance.provideRxUtils();
  }
}
