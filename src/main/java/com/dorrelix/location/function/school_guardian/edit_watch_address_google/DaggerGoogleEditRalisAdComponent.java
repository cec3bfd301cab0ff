package com.dorrelix.location.function.school_guardian.edit_watch_address_google;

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

public final class DaggerGoogleEditRalisAdComponent implements GoogleEditRalisAdComponent {
  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private MembersInjector<GoogleEditRalisAdPresenter> googleEditRalisAdPresenterMembersInjector;

  private Provider<GoogleEditRalisAdContract.EaDView> providesRailsViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<GoogleEditRailsAdModel> googleEditRailsAdModelProvider;

  private Provider<GoogleEditRalisAdPresenter> googleEditRalisAdPresenterProvider;

  /**
   * Built last, since it needs the presenter provider, which needs all the others.
   */
  private MembersInjector<GoogleEditRalisAddressActivity> googleEditRalisAddressActivityMembersInjector;

  /**
   * All providers are wired once here; each get() on them builds new objects, since none is
   * wrapped in a scoped provider.
   */
  private DaggerGoogleEditRalisAdComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call gives a new, empty builder, so nothing carries over between components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it takes, because create() keeps the instances
   * passed to it. A null passed in would only fail later, at get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These adapters read from the app component on every get() and reject a null result.
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);
    this.googleEditRalisAdPresenterMembersInjector =
        GoogleEditRalisAdPresenter_MembersInjector.create();
    // Fails at build() time if no GoogleEditRalisModule was given, so this factory always has a
    // module.
    this.providesRailsViewProvider =
        GoogleEditRalisModule_ProvidesRailsViewFactory.create(builder.googleEditRalisModule);
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    // The Retrofit builder comes from the app component, and the API is built from it by the
    // network module.
    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
            builder.locationNetModule, provideRetrofitProvider);
    // Each model reads the access token and IMEI in its constructor, so it keeps the user and
    // device current when it was built.
    this.googleEditRailsAdModelProvider =
        GoogleEditRailsAdModel_Factory.create(
            providesLocationNetApiProvider, getDataCacheProvider);
    // The presenter takes the model, view, data cache and DAO manager; the members injector then
    // calls setupListeners() on it.
    this.googleEditRalisAdPresenterProvider =
        GoogleEditRalisAdPresenter_Factory.create(
            googleEditRalisAdPresenterMembersInjector,
            getDataCacheProvider,
            providesRailsViewProvider,
            getGreenDaoManagerProvider,
            googleEditRailsAdModelProvider);
    // Injecting the activity builds a fresh presenter, which in turn registers itself on the view.
    this.googleEditRalisAddressActivityMembersInjector =
        GoogleEditRalisAddressActivity_MembersInjector.create(
            getDataCacheProvider,
            getGreenDaoManagerProvider,
            googleEditRalisAdPresenterProvider);
  }

  /**
   * Every call injects a separate presenter and model. Calling it twice on one activity replaces
   * the first presenter.
   */
  @Override
  public void inject(GoogleEditRalisAddressActivity activity) {
    googleEditRalisAddressActivityMembersInjector.injectMembers(activity);
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null builder fails here with NullPointerException, before the network module uses it.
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
   * Setters can be called in any order and more than once. The last value wins, and a null
   * argument throws at once.
   */
  public static final class Builder {
    private GoogleEditRalisModule googleEditRalisModule;

    private LocationNetModule locationNetModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The edit module and the app component are mandatory; the network module falls back to a
     * default instance.
     */
    public GoogleEditRalisAdComponent build() {
      // The edit module is checked before the app component, so if both are missing, the error
      // names the edit module.
      if (googleEditRalisModule == null) {
        throw new IllegalStateException(
            GoogleEditRalisModule.class.getCanonicalName() + " must be set");
      }
      // A default network module is made only when none was set.
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder hands itself over, so building again after changing a module gives a second
      // component with the new value.
      return new DaggerGoogleEditRalisAdComponent(this);
    }

    public Builder googleEditRalisModule(GoogleEditRalisModule googleEditRalisModule) {
      this.googleEditRalisModule = Preconditions.checkNotNull(googleEditRalisModule);
      return this;
    }

    public Builder locationNetModule(LocationNetModule locationNetModule) {
      this.locationNetModule = Preconditions.checkNotNull(locationNetModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder daoModule(DaoModule daoModule) {
      Preconditions.checkNotNull(daoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
