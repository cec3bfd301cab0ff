/*
 * setupListener is the presenter's only injected member. injectMembers calls it after a null
 * check, which makes the presenter register itself with its view.
 */
package com.dorrelix.mine.function.feedback;

import dagger.MembersInjector;

public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  public FeedbackPresenter_MembersInjector() {}

  public static MembersInjector<FeedbackPresenter> create() {
    return new FeedbackPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  /**
   * Same call as injectMembers, but without the null check.
   */
  public static void injectSetupListener(FeedbackPresenter instance) {
    instance.setupListener();
  }
}
