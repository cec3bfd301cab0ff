/*
 * Sets the presenter field that AwardActivity inherits from BasePresenterActivity by handing its
 * presenter provider to the base-class injector. DaggerAwardComponent creates it with the
 * presenter factory's provider.
 */
package com.midezo.deviceinfo.activity.award;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardActivity_MembersInjector implements MembersInjector<AwardActivity> {
  private final Provider<AwardPresenter> mPresenterProvider;

  public AwardActivity_MembersInjector(Provider<AwardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AwardActivity> create(
      Provider<AwardPresenter> mPresenterProvider) {
    return new AwardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AwardActivity instance) {
    // A null activity fails at once with NullPointerException, before the provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
