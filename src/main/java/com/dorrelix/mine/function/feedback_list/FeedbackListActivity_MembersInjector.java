/*
 * Fills FeedbackListActivity's presenter field from a presenter provider.
 * DaggerFeedbackListComponent makes an instance through create and calls injectMembers from its
 * inject method.
 */
package com.dorrelix.mine.function.feedback_list;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector是Activity和Fragment用的，Fragment也需要起一个类似的MembersInjector来注入
 */
public final class FeedbackListActivity_MembersInjector implements MembersInjector<FeedbackListActivity> {
  private final Provider<FeedbackListPresenter> mFeedbackListPresenterProvider;

  public FeedbackListActivity_MembersInjector(Provider<FeedbackListPresenter> mFeedbackListPresenterProvider) {
    this.mFeedbackListPresenterProvider = mFeedbackListPresenterProvider;
  }

  public static MembersInjector<FeedbackListActivity> create(Provider<FeedbackListPresenter> mFeedbackListPresenterProvider) {
    return new FeedbackListActivity_MembersInjector(mFeedbackListPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackListActivity instance) {
    // A null activity fails fast here with a clear message instead of a bare dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFeedbackListPresenter = mFeedbackListPresenterProvider.get();
  }

  /**
   * Does the same field assignment for a given instance and provider. It skips the null check and
   * needs no injector object.
   */
  public static void injectMFeedbackListPresenter(FeedbackListActivity instance,
      Provider<FeedbackListPresenter> mFeedbackListPresenterProvider) {
    instance.mFeedbackListPresenter = mFeedbackListPresenterProvider.get();
  }
}
