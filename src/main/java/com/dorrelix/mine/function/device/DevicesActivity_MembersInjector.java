/*
 * Sets an activity's presenter field from a DevicesPresenter provider, so each injection builds a
 * presenter through that provider.
 */
package com.dorrelix.mine.function.device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesActivity_MembersInjector
    implements MembersInjector<DevicesActivity> {
  private final Provider<DevicesPresenter> mDevicesPresenterProvider;

  public DevicesActivity_MembersInjector(Provider<DevicesPresenter> mDevicesPresenterProvider) {
    this.mDevicesPresenterProvider = mDevicesPresenterProvider;
  }

  public static MembersInjector<DevicesActivity> create(
      Provider<DevicesPresenter> mDevicesPresenterProvider) {
    return new DevicesActivity_MembersInjector(mDevicesPresenterProvider);
  }

  @Override
  public void injectMembers(DevicesActivity instance) {
    // A null activity fails before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling get constructs the presenter, which then registers itself with its view.
    instance.mDevicesPresenter = mDevicesPresenterProvider.get();
  }

  /**
   * Sets the same field without the null check.
   */
  public static void injectMDevicesPresenter(
      DevicesActivity instance, Provider<DevicesPresenter> mDevicesPresenterProvider) {
    instance.mDevicesPresenter = mDevicesPresenterProvider.get();
  }
}
