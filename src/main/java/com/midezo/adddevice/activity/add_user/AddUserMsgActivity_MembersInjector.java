/*
 * Sets the presenter on AddUserMsgActivity from a provider. The field write is delegated to the
 * base activity's injector because mPresenter is declared in BasePresenterActivity.
 */
package com.midezo.adddevice.activity.add_user;

import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddUserMsgActivity_MembersInjector implements MembersInjector<AddUserMsgActivity> {
  private final Provider<AddUserMsgPresenter> mPresenterProvider;

  public AddUserMsgActivity_MembersInjector(Provider<AddUserMsgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddUserMsgActivity> create(
      Provider<AddUserMsgPresenter> mPresenterProvider) {
    return new AddUserMsgActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddUserMsgActivity instance) {
    // A null activity fails with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
