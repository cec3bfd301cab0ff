/*
 * Wires the locus screen's dependencies and injects them into a LocusActivity. The Builder
 * collects four modules and an AppComponent, creates a default network module if none was given,
 * and rejects any other missing input. The constructor then runs initialize once, which links
 * every provider to the ones it depends on, from the Retrofit builder and data cache taken from
 * AppComponent up to the presenter provider. inject only hands the activity to the prepared
 * members injector.
 */
package com.dorrelix.location.function.locus;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.dao.DaoModule_ProvidesLocusDaoFactory;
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

public final class DaggerLocusComponent implements LocusComponent {
  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<LocusDao> providesLocusDaoProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;

  private Provider<LocusModel> locusModelProvider;

  private MembersInjector<LocusPresenter> locusPresenterMembersInjector;

  private Provider<LocusContract.View> providesLocusViewProvider;

  private Provider<LocusPresenter> locusPresenterProvider;

  private MembersInjector<LocusActivity> locusActivityMembersInjector;

  private DaggerLocusComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created only after the providers it is built from,
   * because the create calls take them as arguments and would otherwise receive null fields.
   * Nothing is resolved at this point; objects are made only when a get call reaches them.
   */
  private void initialize(final Builder builder) {
    this.locusPresenterMembersInjector = LocusPresenter_MembersInjector.create();
    this.providesLocusViewProvider =
        LocusPresenterModule_ProvidesLocusViewFactory.create(builder.locusPresenterModule);
    // Adapters turn AppComponent methods into Providers, so the module factories can use the
    // parent component's Retrofit builder and data cache.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
            builder.locationNetModule, provideRetrofitProvider);
    this.providesLocusDaoProvider = DaoModule_ProvidesLocusDaoFactory.create(builder.daoModule);
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    this.providesLifecycleProvider =
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(builder.rxFragProviderModule);
    // The model's four inputs come from three modules plus AppComponent, so this link depends on
    // build having checked or defaulted every one of them.
    this.locusModelProvider =
        LocusModel_Factory.create(
            providesLocationNetApiProvider,
            providesLocusDaoProvider,
            getDataCacheProvider,
            providesLifecycleProvider);
    this.locusPresenterProvider =
        LocusPresenter_Factory.create(
            locusPresenterMembersInjector, providesLocusViewProvider, locusModelProvider);
    // Receives the presenter provider, which is the end of the chain built above.
    this.locusActivityMembersInjector = LocusActivity_MembersInjector.create(locusPresenterProvider);
  }

  @Override
  public void inject(LocusActivity activity) {
    locusActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LocusPresenterModule locusPresenterModule;

    private LocationNetModule locationNetModule;

    private DaoModule daoModule;

    private RxFragProviderModule rxFragProviderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only LocationNetModule has a default, created with its no-argument constructor. Any other
     * missing module or component stops the build with an IllegalStateException naming the class.
     */
    public LocusComponent build() {
      if (locusPresenterModule == null) {
        throw new IllegalStateException(LocusPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      if (daoModule == null) {
        throw new IllegalStateException(DaoModule.class.getCanonicalName() + " must be set");
      }
      if (rxFragProviderModule == null) {
        throw new IllegalStateException(RxFragProviderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocusComponent(this);
    }

    /**
     * Each setter rejects null at once via checkNotNull and returns the builder for chaining.
     * Calling a setter twice keeps the last value.
     */
    public Builder locusPresenterModule(LocusPresenterModule locusPresenterModule) {
      this.locusPresenterModule = Preconditions.checkNotNull(locusPresenterModule);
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

  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Reads the component on every get call rather than once at construction, and fails on a
      // null result instead of passing it on.
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      // Same pattern for the data cache: a null from AppComponent.getDataCache fails here with
      // this message.
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
