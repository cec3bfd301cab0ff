/*
 * Supplies the view the presenter talks to. It returns the instance given at construction, which
 * the activity passes as itself.
 */
package com.dorrelix.mine.function.question_list;

import dagger.Module;
import dagger.Provides;

@Module
public class QuestionListModule {
    private final QuestionListContract.IView mView;

    public QuestionListModule(QuestionListContract.IView view) {
        mView = view;
    }

    @Provides
    QuestionListContract.IView providesQuestionListView() {
        return mView;
    }
}
