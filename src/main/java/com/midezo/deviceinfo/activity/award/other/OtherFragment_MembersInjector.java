/*
 * Sets an OtherFragment's presenter field from a provider. Each call takes a fresh value from that
 * provider.
 */
package com.midezo.deviceinfo.activity.award.other;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherFragment_MembersInjector implements MembersInjector<OtherFragment> {
  private final Provider<OtherPresenter> mOtherPresenterProvider;

  public OtherFragment_MembersInjector(Provider<OtherPresenter> mOtherPresenterProvider) {
    this.mOtherPresenterProvider = mOtherPresenterProvider;
  }

  public static MembersInjector<OtherFragment> create(
      Provider<OtherPresenter> mOtherPresenterProvider) {
    return new OtherFragment_MembersInjector(mOtherPresenterProvider);
  }

  @Override
  public void injectMembers(OtherFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection, so the provider decides whether the presenter is new or shared.
    instance.mOtherPresenter = mOtherPresenterProvider.get();
  }

  /**
   * Does the same assignment for a single field, without the null check on the instance.
   */
  public static void injectMOtherPresenter(
      OtherFragment instance, Provider<OtherPresenter> mOtherPresenterProvider) {
    instance.mOtherPresenter = mOtherPresenterProvider.get();
  }
}
