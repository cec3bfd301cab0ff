/*
 * Fills InvitedCodeActivity's inherited mPresenter field. The component creates this injector with
 * the presenter provider and calls injectMembers from its inject method.
 */
package com.midezo.adddevice.activity.invitation;

import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitedCodeActivity_MembersInjector
    implements MembersInjector<InvitedCodeActivity> {
  private final Provider<InvitedCodePresenter> mPresenterProvider;

  public InvitedCodeActivity_MembersInjector(Provider<InvitedCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvitedCodeActivity> create(
      Provider<InvitedCodePresenter> mPresenterProvider) {
    return new InvitedCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvitedCodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base activity's injector, which draws a presenter from the provider.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
