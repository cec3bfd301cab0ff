/*
 * Sets the presenter on a DeviceDataActivity by passing the stored presenter provider to the base
 * activity's injector. DaggerDeviceDataComponent creates one of these in initialize and calls it
 * from inject.
 */
package com.midezo.deviceinfo.activity.device_data;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDataActivity_MembersInjector implements MembersInjector<DeviceDataActivity> {
  private final Provider<DeviceDataPresenter> mPresenterProvider;

  public DeviceDataActivity_MembersInjector(Provider<DeviceDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceDataActivity> create(
      Provider<DeviceDataPresenter> mPresenterProvider) {
    return new DeviceDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceDataActivity instance) {
    // A null activity is rejected with a NullPointerException before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
