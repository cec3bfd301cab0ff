/*
 * Fills FeedbackListFragment's mApi field from a MineNetApi provider. This happens either through
 * an injector instance made by create or through the static injectMApi helper.
 */
package com.dorrelix.mine.function.feedback_list;

import com.dorrelix.mine.retrofit.MineNetApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackListFragment_MembersInjector implements MembersInjector<FeedbackListFragment> {
  private final Provider<MineNetApi> mApiProvider;

  public FeedbackListFragment_MembersInjector(Provider<MineNetApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<FeedbackListFragment> create(Provider<MineNetApi> mApiProvider) {
    return new FeedbackListFragment_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(FeedbackListFragment instance) {
    // injectMembers rejects a null fragment with its own message, while injectMApi has no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = mApiProvider.get();
  }

  public static void injectMApi(FeedbackListFragment instance, Provider<MineNetApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
