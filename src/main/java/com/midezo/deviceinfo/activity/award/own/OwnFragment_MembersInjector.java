/*
 * Sets OwnFragment's presenter field from a provider. injectMembers rejects a null fragment with
 * NullPointerException and otherwise assigns the presenter returned by the provider. The static
 * injectMOwnPresenter does the same assignment without the null check.
 */
package com.midezo.deviceinfo.activity.award.own;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OwnFragment_MembersInjector implements MembersInjector<OwnFragment> {
  private final Provider<OwnPresenter> mOwnPresenterProvider;

  public OwnFragment_MembersInjector(Provider<OwnPresenter> mOwnPresenterProvider) {
    this.mOwnPresenterProvider = mOwnPresenterProvider;
  }

  public static MembersInjector<OwnFragment> create(
      Provider<OwnPresenter> mOwnPresenterProvider) {
    return new OwnFragment_MembersInjector(mOwnPresenterProvider);
  }

  @Override
  public void injectMembers(OwnFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so repeated injection can yield different presenters if
    // the provider does not cache.
    instance.mOwnPresenter = mOwnPresenterProvider.get();
  }

  public static void injectMOwnPresenter(
      OwnFragment instance, Provider<OwnPresenter> mOwnPresenterProvider) {
    instance.mOwnPresenter = mOwnPresenterProvider.get();
  }
}
