/*
 * Builds a new QuestionListPresenter on every get by pulling the view, network API and data cache
 * from their providers, in constructor order. Nothing is stored, so each presenter receives
 * whatever those providers return at that moment. create is a static shortcut to the constructor,
 * which the component uses when wiring its providers.
 */
package com.dorrelix.mine.function.question_list;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class QuestionListPresenter_Factory implements Factory<QuestionListPresenter> {
  private final Provider<QuestionListContract.IView> mViewProvider;

  private final Provider<MineNetApi> mApiProvider;

  private final Provider<DataCache> mDataProvider;

  public QuestionListPresenter_Factory(
      Provider<QuestionListContract.IView> mViewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    this.mViewProvider = mViewProvider;
    this.mApiProvider = mApiProvider;
    this.mDataProvider = mDataProvider;
  }

  @Override
  public QuestionListPresenter get() {
    return new QuestionListPresenter(mViewProvider.get(), mApiProvider.get(), mDataProvider.get());
  }

  public static Factory<QuestionListPresenter> create(
      Provider<QuestionListContract.IView> mViewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    return new QuestionListPresenter_Factory(mViewProvider, mApiProvider, mDataProvider);
  }
}
