/*
 * Sets the presenter on a CampusMsgActivity from a Provider by handing the field write to
 * BasePresenterActivity_MembersInjector.injectMPresenter.
 */
package com.midezo.deviceinfo.activity.campus_msg;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampusMsgActivity_MembersInjector
    implements MembersInjector<CampusMsgActivity> {
  private final Provider<CampusMsgPresenter> mPresenterProvider;

  public CampusMsgActivity_MembersInjector(Provider<CampusMsgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CampusMsgActivity> create(
      Provider<CampusMsgPresenter> mPresenterProvider) {
    return new CampusMsgActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CampusMsgActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is declared on the base activity class, so the base class's injector performs the
    // assignment.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
