/*
 * Supplies an AddDeviceMsgActivity's presenter by handing mPresenterProvider to
 * BasePresenterActivity_MembersInjector, so the activity's mPresenter comes from that provider.
 */
package com.midezo.adddevice.activity.add_device;

import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceMsgActivity_MembersInjector implements MembersInjector<AddDeviceMsgActivity> {
  private final Provider<AddDeviceMsgPresenter> mPresenterProvider;

  public AddDeviceMsgActivity_MembersInjector(
      Provider<AddDeviceMsgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddDeviceMsgActivity> create(
      Provider<AddDeviceMsgPresenter> mPresenterProvider) {
    return new AddDeviceMsgActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddDeviceMsgActivity instance) {
    // A null instance is rejected here and never reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
  }
}
