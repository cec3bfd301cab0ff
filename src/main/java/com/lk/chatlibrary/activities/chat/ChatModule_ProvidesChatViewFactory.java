/*
 * Factory that obtains the chat view from a ChatModule; get throws a NullPointerException if the
 * module returns null, and the static proxy skips that check.
 */
package com.lk.chatlibrary.activities.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvidesChatViewFactory implements Factory<ChatContract.View> {
  private final ChatModule module;

  public ChatModule_ProvidesChatViewFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatContract.View get() {
    return Preconditions.checkNotNull(
        module.providesChatView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module is read lazily: each get calls providesChatView again.
   */
  public static Factory<ChatContract.View> create(ChatModule module) {
    return new ChatModule_ProvidesChatViewFactory(module);
  }

  /** Proxies {@link ChatModule#providesChatView()}. */
  public static ChatContract.View proxyProvidesChatView(ChatModule instance) {
    return instance.providesChatView();
  }
}
