/*
 * Builds the object graph for EditRalisAddressActivity. Builder collects EditRalisModule,
 * LocationNetModule and AppComponent, then initialize chains providers so that each is built from
 * those set before it. inject hands the activity's fields to a members injector. Values owned by
 * AppComponent (data cache, GreenDao manager, Retrofit builder) are reached through small adapter
 * classes that ask the parent component again on every get. None of the providers built here is
 * wrapped in a caching layer, so reuse depends on what the modules and AppComponent return.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.retrofit.LocationNetModule_ProvidesLocationNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerEditRalisAdComponent implements EditRalisAdComponent {
  private Provider<EditRalisAdContract.EaDView> providesRailsViewProvider;

  private Provider<AMapLocationClient> providesAMapLocationClientProvider;

  private Provider<AMapLocationClientOption> providesAMapLocationClientOptionProvider;

  private Provider<AMapLocationModel> aMapLocationModelProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<EditAdRailsModel> editAdRailsModelProvider;

  private MembersInjector<EditRalisAdPresenter> editRalisAdPresenterMembersInjector;

  private Provider<EditRalisAdPresenter> editRalisAdPresenterProvider;

  private MembersInjector<EditRalisAddressActivity> editRalisAddressActivityMembersInjector;

  /**
   * Only Builder.build calls this, and only after it has checked the required parts.
   */
  private DaggerEditRalisAdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    this.getGreenDaoManagerProvider = new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);
    this.editRalisAdPresenterMembersInjector =
        EditRalisAdPresenter_MembersInjector.create();
    this.providesRailsViewProvider =
        EditRalisModule_ProvidesRailsViewFactory.create(builder.editRalisModule);
    this.providesAMapLocationClientProvider =
        EditRalisModule_ProvidesAMapLocationClientFactory.create(builder.editRalisModule);
    this.providesAMapLocationClientOptionProvider =
        EditRalisModule_ProvidesAMapLocationClientOptionFactory.create(builder.editRalisModule);
    // The model receives providers, not instances, so the AMap client and option are requested
    // only when a model is actually built.
    this.aMapLocationModelProvider =
        AMapLocationModel_Factory.create(
            providesAMapLocationClientProvider, providesAMapLocationClientOptionProvider);
    this.provideRetrofitProvider = new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    // The network API is made from the location net module plus the Retrofit builder taken from
    // AppComponent.
    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
                builder.locationNetModule, provideRetrofitProvider);
    this.editAdRailsModelProvider =
        EditAdRailsModel_Factory.create(providesLocationNetApiProvider, getDataCacheProvider);
    // The presenter factory also gets the members injector, so setupListeners runs on each new
    // presenter before it is handed out.
    this.editRalisAdPresenterProvider =
        EditRalisAdPresenter_Factory.create(
            editRalisAdPresenterMembersInjector,
            getDataCacheProvider,
            providesRailsViewProvider,
            getGreenDaoManagerProvider,
            aMapLocationModelProvider,
            editAdRailsModelProvider);
    this.editRalisAddressActivityMembersInjector =
        EditRalisAddressActivity_MembersInjector.create(
            getDataCacheProvider, getGreenDaoManagerProvider, editRalisAdPresenterProvider);
  }

  @Override
  public void inject(EditRalisAddressActivity activity) {
    // Fills the activity with the data cache, the GreenDao manager and a newly built presenter.
    // Building that presenter also registers it with the view.
    editRalisAddressActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EditRalisModule editRalisModule;

    private LocationNetModule locationNetModule;

    private AppComponent appComponent;

    private Builder() {}

    public EditRalisAdComponent build() {
      // EditRalisModule has no default, so build throws if it was never passed.
      if (editRalisModule == null) {
        throw new IllegalStateException(EditRalisModule.class.getCanonicalName() + " must be set");
      }
      // LocationNetModule is optional; a default instance is made with its no-argument
      // constructor.
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      // AppComponent is required because the cache, DAO manager and Retrofit builder all come from
      // it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditRalisAdComponent(this);
    }

    public Builder editRalisModule(EditRalisModule editRalisModule) {
      // Each setter rejects null at once through checkNotNull, so a bad value fails at the call
      // site rather than later in build.
      this.editRalisModule = Preconditions.checkNotNull(editRalisModule);
      return this;
    }

    public Builder locationNetModule(LocationNetModule locationNetModule) {
      this.locationNetModule = Preconditions.checkNotNull(locationNetModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder daoModule(DaoModule daoModule) {
      // Null is still rejected here even though the argument is dropped.
      Preconditions.checkNotNull(daoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapter class that calls AppComponent.getDataCache on every get. A null result throws
   * NullPointerException with the given message.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the GreenDao manager.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the Retrofit builder used to build the network API.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
