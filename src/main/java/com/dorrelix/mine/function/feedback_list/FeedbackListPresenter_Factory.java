/*
 * Builds FeedbackListPresenter for Dagger. Each get takes a fresh value from each of the three
 * providers, constructs the presenter, then runs the members injector on it. The order matters:
 * the injector is what calls setupListener, so the view learns of the presenter only after
 * construction has finished.
 */
package com.dorrelix.mine.function.feedback_list;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackListPresenter_Factory implements Factory<FeedbackListPresenter> {
  /**
   * Holds the post-construction step. The presenter is not registered with its view until this has
   * run.
   */
  private final MembersInjector<FeedbackListPresenter> feedbackListPresenterMembersInjector;

  private final Provider<FeedbackListContract.View> viewProvider;

  private final Provider<MineNetApi> mApiProvider;

  private final Provider<DataCache> mDataProvider;

  public FeedbackListPresenter_Factory(
      MembersInjector<FeedbackListPresenter> feedbackListPresenterMembersInjector,
      Provider<FeedbackListContract.View> viewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    this.feedbackListPresenterMembersInjector = feedbackListPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.mApiProvider = mApiProvider;
    this.mDataProvider = mDataProvider;
  }

  @Override
  public FeedbackListPresenter get() {
    // injectMembers returns the instance it was given, so callers get a presenter already
    // registered with its view.
    return MembersInjectors.injectMembers(
        feedbackListPresenterMembersInjector,
        new FeedbackListPresenter(viewProvider.get(), mApiProvider.get(), mDataProvider.get()));
  }

  public static Factory<FeedbackListPresenter> create(
      MembersInjector<FeedbackListPresenter> feedbackListPresenterMembersInjector,
      Provider<FeedbackListContract.View> viewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    return new FeedbackListPresenter_Factory(
        feedbackListPresenterMembersInjector, viewProvider, mApiProvider, mDataProvider);
  }
}
