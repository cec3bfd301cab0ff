/*
 * Assigns FollowFragment's mPresenter from a Provider, taking whatever the provider returns at
 * each call.
 */
package com.dorrelix.mine.function.msg.follow;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowFragment_MembersInjector implements MembersInjector<FollowFragment> {
  private final Provider<FollowPresenter> mPresenterProvider;

  public FollowFragment_MembersInjector(Provider<FollowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FollowFragment> create(
      Provider<FollowPresenter> mPresenterProvider) {
    return new FollowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FollowFragment instance) {
    // A null fragment fails at once with a clear message instead of failing later.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  // Fills the field of a given fragment without needing an injector instance.
  public static void injectMPresenter(FollowFragment instance,
      Provider<FollowPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
