/*
 * Builds a DevicesPresenter on each get and runs its members injector before returning it.
 */
package com.dorrelix.mine.function.device;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DevicesPresenter_Factory implements Factory<DevicesPresenter> {
  private final MembersInjector<DevicesPresenter> devicesPresenterMembersInjector;

  private final Provider<DevicesContract.View> viewProvider;

  private final Provider<DeviceListModel> deviceListModelProvider;

  public DevicesPresenter_Factory(
      MembersInjector<DevicesPresenter> devicesPresenterMembersInjector,
      Provider<DevicesContract.View> viewProvider,
      Provider<DeviceListModel> deviceListModelProvider) {
    // Stores the three collaborators passed from initialize; none of them is resolved until get.
    this.devicesPresenterMembersInjector = devicesPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.deviceListModelProvider = deviceListModelProvider;
  }

  @Override
  public DevicesPresenter get() {
    // The view is fetched before the model, then the new presenter goes through setupListener;
    // each get makes another presenter that calls setPresenter, so the view keeps the last one
    // made.
    return MembersInjectors.injectMembers(
        devicesPresenterMembersInjector,
        new DevicesPresenter(viewProvider.get(), deviceListModelProvider.get()));
  }

  public static Factory<DevicesPresenter> create(
      MembersInjector<DevicesPresenter> devicesPresenterMembersInjector,
      Provider<DevicesContract.View> viewProvider,
      Provider<DeviceListModel> deviceListModelProvider) {
    return new DevicesPresenter_Factory(
        devicesPresenterMembersInjector, viewProvider, deviceListModelProvider);
  }
}
