/*
 * Builds the device-list dependency graph. A Builder collects the presenter module and the
 * app-level component, then initialize wires providers and member injectors once, and the two
 * inject methods fill fields on an activity or a list row holder. The presenter is built from the
 * module's view and from a model made with the app component's DataCache, and it then registers
 * itself with that view. No provider here caches its result, so each get builds fresh objects.
 */
package com.dorrelix.mine.function.device;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDevicesComponent implements DevicesComponent {
  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DataCache> getDataCacheProvider;

  private MembersInjector<DeviceListHolder> deviceListHolderMembersInjector;

  private Provider<DevicesContract.View> providesDevicesViewProvider;

  private Provider<DeviceListModel> deviceListModelProvider;

  private MembersInjector<DevicesPresenter> devicesPresenterMembersInjector;

  private Provider<DevicesPresenter> devicesPresenterProvider;

  private MembersInjector<DevicesActivity> devicesActivityMembersInjector;

  private DaggerDevicesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are created before the factories that take them, because each create call stores
    // the provider reference it is given at that moment; if a field were still null when passed,
    // that null would be stored and fail only at get time.
    this.devicesPresenterMembersInjector = DevicesPresenter_MembersInjector.create();
    this.providesDevicesViewProvider =
        DevicesPresenterModule_ProvidesDevicesViewFactory.create(
            builder.devicesPresenterModule);
    // DataCache is read from the app component on every get rather than once here.
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    this.deviceListModelProvider =
        DeviceListModel_Factory.create(getDataCacheProvider);
    // Example: inject(activity) calls this factory's get, which takes the fragment from the
    // module, builds a DeviceListModel from the current DataCache, constructs the presenter, then
    // runs setupListener so the fragment receives it.
    this.devicesPresenterProvider =
        DevicesPresenter_Factory.create(
            devicesPresenterMembersInjector, providesDevicesViewProvider, deviceListModelProvider);
    this.devicesActivityMembersInjector =
        DevicesActivity_MembersInjector.create(devicesPresenterProvider);
    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);
    this.deviceListHolderMembersInjector =
        DeviceListHolder_MembersInjector.create(getGreenDaoManagerProvider, getDataCacheProvider);
  }

  @Override
  public void inject(DevicesActivity activity) {
    devicesActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DeviceListHolder holder) {
    deviceListHolderMembersInjector.injectMembers(holder);
  }

  public static final class Builder {
    private DevicesPresenterModule devicesPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public DevicesComponent build() {
      // Both dependencies are required, so a missing one fails here rather than later during
      // injection.
      if (devicesPresenterModule == null) {
        throw new IllegalStateException(
            DevicesPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDevicesComponent(this);
    }

    public Builder devicesPresenterModule(DevicesPresenterModule devicesPresenterModule) {
      this.devicesPresenterModule = Preconditions.checkNotNull(devicesPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class DataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    DataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      // A null DataCache from the app component throws NullPointerException with this message
      // instead of being injected.
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
