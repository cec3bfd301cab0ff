/*
 * Gives a LoveRewardActivity its presenter by delegating to the BasePresenterActivity injector
 * with the stored provider.
 */
package com.midezo.deviceinfo.activity.love_reward;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoveRewardActivity_MembersInjector
    implements MembersInjector<LoveRewardActivity> {
  private final Provider<LoveRewardPresenter> mPresenterProvider;

  public LoveRewardActivity_MembersInjector(Provider<LoveRewardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoveRewardActivity> create(
      Provider<LoveRewardPresenter> mPresenterProvider) {
    return new LoveRewardActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * A null instance throws NullPointerException before anything is assigned. The provider is
   * handed to the base injector, so each call receives whatever that provider yields, which is a
   * new presenter with the component's unscoped wiring.
   */
  @Override
  public void injectMembers(LoveRewardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
