/*
 * Supplies the view given at construction, here the fragment, as the injectable
 * FeedbackContract.View.
 */
package com.dorrelix.mine.function.feedback;

import dagger.Module;
import dagger.Provides;

@Module
class FeedbackPresenterModule {

  private final FeedbackContract.View mView;

  FeedbackPresenterModule(FeedbackContract.View view) {
    mView = view;
  }

  @Provides
  FeedbackContract.View providesFeedbackView() {
    return mView;
  }
}
