/*
 * Turns QuestionListModule's view method into a Factory for the component. get asks the module on
 * every call and throws a NullPointerException with a message if it returns null. create wraps a
 * module, while the proxy calls the method directly without that null check.
 */
package com.dorrelix.mine.function.question_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class QuestionListModule_ProvidesQuestionListViewFactory implements Factory<QuestionListContract.IView> {
  private final QuestionListModule module;

  public QuestionListModule_ProvidesQuestionListViewFactory(QuestionListModule module) {
    this.module = module;
  }

  @Override
  public QuestionListContract.IView get() {
    return Preconditions.checkNotNull(
        module.providesQuestionListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionListContract.IView> create(QuestionListModule module) {
    return new QuestionListModule_ProvidesQuestionListViewFactory(module);
  }

  /** Proxies {@link QuestionListModule#providesQuestionListView()}. */
  public static QuestionListContract.IView proxyProvidesQuestionListView(QuestionListModule instance) {
    return instance.providesQuestionListView();
  }
}
