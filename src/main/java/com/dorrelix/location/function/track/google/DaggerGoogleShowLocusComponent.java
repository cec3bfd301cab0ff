/*
 * Wires up the Google track screen. Builder collects the modules and the app-wide AppComponent,
 * and initialize links their providers into a graph from which GoogleShowLocusActivity is
 * injected. Data flows from AppComponent (DataCache, Retrofit.Builder) and the modules (view,
 * DAOs, lifecycle provider) into GoogleShowLocusModel, then into GoogleShowLocusPresenter, and
 * finally into the activity's members injector. The providers are created once per component and
 * reused by every inject call. None is wrapped in a cache here, so whether get returns a fresh
 * object depends on the factory or module behind it.
 */
package com.dorrelix.location.function.track.google;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.dao.DaoModule_ProvidesAmountDaoFactory;
import com.dorrelix.location.dao.DaoModule_ProvidesLocusDaoFactory;
import com.dorrelix.location.dao.gen.AmountDao;
import com.dorrelix.location.dao.gen.LocusDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.retrofit.LocationNetModule_ProvidesLocationNetApiFactory;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule_ProvidesLifecycleProviderFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerGoogleShowLocusComponent implements GoogleShowLocusComponent {
  /**
   * Every provider and injector field is assigned exactly once, in initialize, and is not changed
   * afterwards.
   */
  private Provider<GoogleShowLocusModel> googleShowLocusModelProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<GoogleShowLocusContract.View> providesLocusViewProvider;

  private Provider<LocusDao> providesLocusDaoProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<AmountDao> providesAmountDaoProvider;

  private MembersInjector<GoogleShowLocusPresenter> googleShowLocusPresenterMembersInjector;

  private Provider<GoogleShowLocusPresenter> googleShowLocusPresenterProvider;

  private MembersInjector<GoogleShowLocusActivity> googleShowLocusActivityMembersInjector;

  /**
   * Private, so a component can only come from Builder.build, which has already checked the
   * required inputs.
   */
  private DaggerGoogleShowLocusComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The DataCache provider is created first because the presenter's members injector, the model
    // factory and the activity injector below all take it.
    this.getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    this.googleShowLocusPresenterMembersInjector =
        GoogleShowLocusPresenter_MembersInjector.create(getDataCacheProvider);

    // The view comes from the presenter module that the caller set on the Builder.
    this.providesLocusViewProvider =
        GoogleShowLocusPresenterModule_ProvidesLocusViewFactory.create(builder.googleShowLocusPresenterModule);

    // Retrofit.Builder comes from AppComponent and is passed to LocationNetModule, which produces
    // the LocationNetApi from it.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
            builder.locationNetModule, provideRetrofitProvider);

    // Both DAO providers, here and below, read from the same DaoModule instance.
    this.providesLocusDaoProvider =
        DaoModule_ProvidesLocusDaoFactory.create(builder.daoModule);

    this.providesLifecycleProvider =
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(
            builder.rxFragProviderModule);

    this.providesAmountDaoProvider =
        DaoModule_ProvidesAmountDaoFactory.create(builder.daoModule);

    // The model takes the network API, locus DAO, cache, fragment lifecycle provider and amount
    // DAO in exactly this parameter order. Each of these must already be assigned, which is why
    // this step comes after all of the ones above.
    this.googleShowLocusModelProvider =
        GoogleShowLocusModel_Factory.create(
            providesLocationNetApiProvider,
            providesLocusDaoProvider,
            getDataCacheProvider,
            providesLifecycleProvider,
            providesAmountDaoProvider);

    // The presenter factory combines the view and model providers with the DataCache-backed
    // members injector created earlier.
    this.googleShowLocusPresenterProvider =
        GoogleShowLocusPresenter_Factory.create(
            googleShowLocusPresenterMembersInjector,
            providesLocusViewProvider,
            googleShowLocusModelProvider);

    // The activity injector is the end of the chain and receives the presenter provider and the
    // DataCache provider.
    this.googleShowLocusActivityMembersInjector =
        GoogleShowLocusActivity_MembersInjector.create(
            googleShowLocusPresenterProvider, getDataCacheProvider);
  }

  @Override
  public void inject(GoogleShowLocusActivity activity) {
    // Delegates to the injector built in initialize, so each call pulls a presenter through the
    // provider chain above.
    googleShowLocusActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gathers the inputs for the component. Each setter rejects null, and build decides what is
   * missing.
   */
  public static final class Builder {
    private GoogleShowLocusPresenterModule googleShowLocusPresenterModule;

    private LocationNetModule locationNetModule;

    private DaoModule daoModule;

    private RxFragProviderModule rxFragProviderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Of the five inputs, only LocationNetModule is optional: if it is missing, a default instance
     * is created. A missing presenter module, DaoModule, RxFragProviderModule or AppComponent
     * makes build throw IllegalStateException naming that class. For example, calling build after
     * setting only appComponent fails at the presenter module check, because that check runs
     * first.
     */
    public GoogleShowLocusComponent build() {
      if (googleShowLocusPresenterModule == null) {
        throw new IllegalStateException(
            GoogleShowLocusPresenterModule.class.getCanonicalName()
                + " must be set");
      }
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      if (daoModule == null) {
        throw new IllegalStateException(DaoModule.class.getCanonicalName() + " must be set");
      }
      if (rxFragProviderModule == null) {
        throw new IllegalStateException(
            RxFragProviderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoogleShowLocusComponent(this);
    }

    public Builder googleShowLocusPresenterModule(
        GoogleShowLocusPresenterModule googleShowLocusPresenterModule) {
      // checkNotNull throws on null, so a setter cannot be used to reset a module to unset.
      this.googleShowLocusPresenterModule = Preconditions.checkNotNull(googleShowLocusPresenterModule);
      return this;
    }

    public Builder daoModule(DaoModule daoModule) {
      this.daoModule = Preconditions.checkNotNull(daoModule);
      return this;
    }
    public Builder locationNetModule(LocationNetModule locationNetModule) {
      this.locationNetModule = Preconditions.checkNotNull(locationNetModule);
      return this;
    }
    public Builder rxFragProviderModule(RxFragProviderModule rxFragProviderModule) {
      this.rxFragProviderModule = Preconditions.checkNotNull(rxFragProviderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.provideRetrofit to a Provider: it calls the component on every get and
   * rejects a null result with a NullPointerException.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit
      implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for AppComponent.getDataCache, also calling through on every get and
   * refusing null.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache
      implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
