/*
 * Injects the SOS number activity by handing a presenter provider to the base activity's injector.
 */
package com.midezo.deviceinfo.activity.sos_number;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SosNumberActivity_MembersInjector implements MembersInjector<SosNumberActivity> {
  private final Provider<SosNumberPresenter> mPresenterProvider;

  public SosNumberActivity_MembersInjector(Provider<SosNumberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SosNumberActivity> create(
      Provider<SosNumberPresenter> mPresenterProvider) {
    return new SosNumberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SosNumberActivity instance) {
    // A null activity is rejected with NullPointerException before anything is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector fills the inherited mPresenter field from this provider.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
