/*
 * Sets the two injected fields of a QuestionListActivity from providers. injectMembers rejects a
 * null activity and then fills both fields. Each static helper sets one field. Every assignment
 * draws a value from its provider at that moment, so injecting again replaces the earlier values.
 */
package com.dorrelix.mine.function.question_list;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class QuestionListActivity_MembersInjector implements MembersInjector<QuestionListActivity> {
  private final Provider<QuestionListPresenter> questionListPresenterProvider;

  private final Provider<DataCache> dataCacheProvider;

  public QuestionListActivity_MembersInjector(
      Provider<QuestionListPresenter> questionListPresenterProvider,
      Provider<DataCache> dataCacheProvider) {
    this.questionListPresenterProvider = questionListPresenterProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  public static MembersInjector<QuestionListActivity> create(
      Provider<QuestionListPresenter> questionListPresenterProvider,
      Provider<DataCache> dataCacheProvider) {
    return new QuestionListActivity_MembersInjector(
        questionListPresenterProvider, dataCacheProvider);
  }

  @Override
  public void injectMembers(QuestionListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields have no access modifier, so they are package-private. That is why this class
    // writes them directly and has to live in the activity's package.
    instance.questionListPresenter = questionListPresenterProvider.get();
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectQuestionListPresenter(
      QuestionListActivity instance, Provider<QuestionListPresenter> questionListPresenterProvider) {
    instance.questionListPresenter = questionListPresenterProvider.get();
  }

  public static void injectDataCache(
      QuestionListActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }
}
