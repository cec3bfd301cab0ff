/*
 * Fills a VideologFragment's mPresenter field from a presenter Provider. injectMembers rejects a
 * null fragment and asks the provider for a presenter on each call. The static injectMPresenter
 * makes the same assignment, without the null check, for callers that hold their own provider.
 */
package com.dorrelix.mine.function.msg.videolog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideologFragment_MembersInjector implements MembersInjector<VideologFragment> {
  private final Provider<VideologPresenter> mPresenterProvider;

  public VideologFragment_MembersInjector(Provider<VideologPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideologFragment> create(
      Provider<VideologPresenter> mPresenterProvider) {
    return new VideologFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideologFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      VideologFragment instance, Provider<VideologPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
