/*
 * Performs the method injection for ChatPresenter: it calls setupListener on an already built
 * presenter and rejects null with a NullPointerException.
 */
package com.lk.chatlibrary.activities.chat;

import dagger.MembersInjector;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
  @Override
  public void injectMembers(ChatPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static MembersInjector<ChatPresenter> create() {
    return new ChatPresenter_MembersInjector();
  }

  /**
   * Static form of the same call, without the null check.
   */
  public static void injectSetupListener(ChatPresenter instance) {
    instance.setupListener();
  }
}
