/*
 * Fills a FeedbackFragment's network API field from a provider. injectMembers checks for a null
 * target, and the static injectMApi sets the field without that check.
 */
package com.dorrelix.mine.function.feedback;

import com.dorrelix.mine.retrofit.MineNetApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<MineNetApi> mApiProvider;

  public FeedbackFragment_MembersInjector(Provider<MineNetApi> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<FeedbackFragment> create(Provider<MineNetApi> mApiProvider) {
    return new FeedbackFragment_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh value from the provider.
    instance.mApi = mApiProvider.get();
  }

  public static void injectMApi(FeedbackFragment instance, Provider<MineNetApi> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
