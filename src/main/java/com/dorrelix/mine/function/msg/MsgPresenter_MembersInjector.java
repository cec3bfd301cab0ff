/*
 * Finishes injecting a built MsgPresenter by calling its setupListener, and rejects a null
 * instance with a NullPointerException. The static helper makes the same call without the null
 * check.
 */
package com.dorrelix.mine.function.msg;

import dagger.MembersInjector;

public final class MsgPresenter_MembersInjector implements MembersInjector<MsgPresenter> {
  @Override
  public void injectMembers(MsgPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static MembersInjector<MsgPresenter> create() {
    return new MsgPresenter_MembersInjector();
  }

  /** Injects the "setupListener()" method. */
  public static void injectSetupListener(MsgPresenter instance) {
    instance.setupListener();
  }
}
