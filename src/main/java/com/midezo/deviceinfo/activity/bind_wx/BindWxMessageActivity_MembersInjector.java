/*
 * Sets the mPresenter field inherited from BasePresenterActivity on a BindWxMessageActivity,
 * taking the presenter from the supplied provider.
 */
package com.midezo.deviceinfo.activity.bind_wx;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindWxMessageActivity_MembersInjector implements MembersInjector<BindWxMessageActivity> {
  private final Provider<BindWxMessagePresenter> mPresenterProvider;

  public BindWxMessageActivity_MembersInjector(
      Provider<BindWxMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindWxMessageActivity> create(
      Provider<BindWxMessagePresenter> mPresenterProvider) {
    return new BindWxMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindWxMessageActivity instance) {
    // A null instance is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field belongs to the base activity, so its injector does the actual assignment.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
