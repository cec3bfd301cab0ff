/*
 * Wires the object graph for TencentEditRalisAddressActivity. The Builder collects the modules and
 * an AppComponent, and initialize connects the providers in dependency order. The network API is
 * built from the app's Retrofit builder and feeds the model, the model feeds the presenter, and
 * the presenter feeds the activity's injector. DataCache, GreenDaoManager and the Retrofit builder
 * come from the AppComponent through small adapter providers, and the view comes from the
 * TencentEditRalisModule. No provider is wrapped in a cache, so each inject builds a new presenter
 * and a new model.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address_tencent;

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

/**
 * Component
 */

public final class DaggerTencentEditRalisAdComponent implements TencentEditRalisAdComponent {
  /**
   * Each field holds one node of the graph and is set once, in initialize.
   */
  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private MembersInjector<TencentEditRalisAdPresenter> tencentEditRalisAdPresenterMembersInjector;

  private Provider<TencentEditRalisAdContract.EaDView> providesRailsViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<TencentEditRailsAdModel> tencentEditRailsAdModelProvider;

  private Provider<TencentEditRalisAdPresenter> tencentEditRalisAdPresenterProvider;

  private MembersInjector<TencentEditRalisAddressActivity> tencentEditRalisAddressActivityMembersInjector;

  /**
   * Private; reached only through Builder.build, which has already checked the required modules.
   */
  private DaggerTencentEditRalisAdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses only providers assigned above it. Reordering would pass null into a
   * factory, for example building the model factory before the network API provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);
    // This injector runs setupListeners on each new presenter, which hands the presenter to the
    // view.
    this.tencentEditRalisAdPresenterMembersInjector =
        TencentEditRalisAdPresenter_MembersInjector.create();
    this.providesRailsViewProvider =
        TencentEditRalisModule_ProvidesRailsViewFactory.create(builder.tencentEditRalisModule);
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    // The LocationNetModule may be the default one that Builder.build creates when none was
    // supplied.
    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
            builder.locationNetModule, provideRetrofitProvider);
    this.tencentEditRailsAdModelProvider =
        TencentEditRailsAdModel_Factory.create(
            providesLocationNetApiProvider, getDataCacheProvider);
    this.tencentEditRalisAdPresenterProvider =
        TencentEditRalisAdPresenter_Factory.create(
            tencentEditRalisAdPresenterMembersInjector,
            getDataCacheProvider,
            providesRailsViewProvider,
            getGreenDaoManagerProvider,
            tencentEditRailsAdModelProvider);
    // The activity injector receives providers, not instances, so the presenter and model are
    // built only when inject runs.
    this.tencentEditRalisAddressActivityMembersInjector =
        TencentEditRalisAddressActivity_MembersInjector.create(
            getDataCacheProvider,
            getGreenDaoManagerProvider,
            tencentEditRalisAdPresenterProvider);
  }

  @Override
  public void inject(TencentEditRalisAddressActivity activity) {
    // Fills the activity's injected fields from the providers at call time, constructing a new
    // presenter along the way.
    tencentEditRalisAddressActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Adapts AppComponent's Retrofit builder method to a Provider; checkNotNull turns a null return
   * into an immediate exception.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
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
          appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    DataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the component's inputs: tencentEditRalisModule and appComponent are required,
   * locationNetModule is optional, and daoModule is accepted but not kept.
   */
  public static final class Builder {
    private TencentEditRalisModule tencentEditRalisModule;

    private LocationNetModule locationNetModule;

    private AppComponent appComponent;

    private Builder() {}

    public TencentEditRalisAdComponent build() {
      // For example, builder().appComponent(app).build() with no module set throws
      // IllegalStateException naming TencentEditRalisModule.
      if (tencentEditRalisModule == null) {
        throw new IllegalStateException(
            TencentEditRalisModule.class.getCanonicalName() + " must be set");
      }
      // Only this module has a no-argument default, so it is the only one build fills in.
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTencentEditRalisAdComponent(this);
    }

    public Builder tencentEditRalisModule(TencentEditRalisModule tencentEditRalisModule) {
      // Each setter rejects null at the call site, so a missing module is reported where it was
      // passed in, not later in build.
      this.tencentEditRalisModule = Preconditions.checkNotNull(tencentEditRalisModule);
      return this;
    }

    public Builder locationNetModule(LocationNetModule locationNetModule) {
      this.locationNetModule = Preconditions.checkNotNull(locationNetModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder daoModule(DaoModule daoModule) {
      // The null check is still enforced even though the module is discarded.
      Preconditions.checkNotNull(daoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
