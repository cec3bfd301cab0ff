/*
 * Supplies the single view given to its constructor wherever the feedback-list view is requested.
 */
package com.dorrelix.mine.function.feedback_list;

import dagger.Module;
import dagger.Provides;

@Module
class FeedbackListPresenterModule {

    private final FeedbackListContract.View mView;

    FeedbackListPresenterModule(FeedbackListContract.View view) {
        this.mView = view;
    }

    @Provides
    FeedbackListContract.View providesFeedbackView() {
        return mView;
    }
}
