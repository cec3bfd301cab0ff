/*
 * Performs the post-construction step for FeedbackListPresenter, which is only a call to
 * setupListener so the presenter registers itself with its view.
 */
package com.dorrelix.mine.function.feedback_list;

import dagger.MembersInjector;

public final class FeedbackListPresenter_MembersInjector
    implements MembersInjector<FeedbackListPresenter> {

  public static MembersInjector<FeedbackListPresenter> create() {
    return new FeedbackListPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(FeedbackListPresenter instance) {
    // A null instance fails here with a clear message, before setupListener is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  /**
   * Static entry point that calls setupListener directly, without the null check.
   */
  public static void injectSetupListener(FeedbackListPresenter instance) {
    instance.setupListener();
  }
}
