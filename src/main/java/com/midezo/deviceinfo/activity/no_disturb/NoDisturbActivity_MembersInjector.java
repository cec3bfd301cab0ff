/*
 * Sets the activity's presenter field. injectMembers rejects a null activity with a
 * NullPointerException, then passes the presenter provider to the base activity's injector, which
 * assigns the field. Each injection therefore goes through the provider supplied at creation.
 */
package com.midezo.deviceinfo.activity.no_disturb;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoDisturbActivity_MembersInjector implements MembersInjector<NoDisturbActivity> {
  private final Provider<NoDisturbPresenter> mPresenterProvider;

  public NoDisturbActivity_MembersInjector(Provider<NoDisturbPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoDisturbActivity> create(
      Provider<NoDisturbPresenter> mPresenterProvider) {
    return new NoDisturbActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoDisturbActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
