/*
 * Builds a new FeedbackPresenter on each get. It takes the view, API and cache from their
 * providers, constructs the presenter, and then runs the members injector, which calls
 * setupListener. No instance is kept, so calls never share a presenter.
 */
package com.dorrelix.mine.function.feedback;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<FeedbackContract.View> viewProvider;

  private final Provider<MineNetApi> mApiProvider;

  private final Provider<DataCache> mDataProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.mApiProvider = mApiProvider;
    this.mDataProvider = mDataProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Members injection runs on the finished object, so setupListener sees mView already set by
    // the constructor. The same instance is then returned.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(viewProvider.get(), mApiProvider.get(), mDataProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, viewProvider, mApiProvider, mDataProvider);
  }
}
