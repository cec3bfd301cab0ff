/*
 * Builds the object graph that supplies a SchoolGuardianPresenter to ChildWatchActivity. The
 * Builder collects four modules and the parent AppComponent, and build() throws if a required one
 * is missing; only LocationNetModule gets a default. initialize wires the providers in dependency
 * order. The DAO, the network API (built from the Retrofit.Builder that AppComponent exposes),
 * DataCache and the lifecycle provider feed SchoolGuardianModel. That model, together with the
 * view from SchoolGuardianPresenterModule, feeds the presenter. The presenter provider then feeds
 * the activity's members injector, which inject uses to fill the activity.
 */
package com.dorrelix.location.function.school_guardian.list;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.dao.DaoModule_ProvidesRailsDaoFactory;
import com.dorrelix.location.dao.gen.RailsDao;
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

public final class DaggerSchoolGuardianComponent implements SchoolGuardianComponent {
  /**
   * Each provider and injector field is assigned once, in initialize, and is used afterwards only
   * when inject runs.
   */
  private Provider<RailsDao> providesRailsDaoProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;

  private Provider<SchoolGuardianModel> schoolGuardianModelProvider;

  private Provider<SchoolGuardianContract.View> providesRailsListViewProvider;

  private MembersInjector<SchoolGuardianPresenter> schoolGuardianPresenterMembersInjector;

  private Provider<SchoolGuardianPresenter> schoolGuardianPresenterProvider;

  private MembersInjector<ChildWatchActivity> childWatchActivityMembersInjector;

  private DaggerSchoolGuardianComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory is created from providers assigned above it.
   * provideRetrofitProvider must exist before the net API factory, and all four model inputs must
   * exist before SchoolGuardianModel_Factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.schoolGuardianPresenterMembersInjector =
        SchoolGuardianPresenter_MembersInjector.create();
    this.providesRailsListViewProvider =
        SchoolGuardianPresenterModule_ProvidesRailsListViewFactory.create(
            builder.schoolGuardianPresenterModule);
    this.providesRailsDaoProvider =
        DaoModule_ProvidesRailsDaoFactory.create(builder.daoModule);
    // Retrofit.Builder and DataCache come from the parent AppComponent through the two adapter
    // classes below, not from a module.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
            builder.locationNetModule, provideRetrofitProvider);
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    this.providesLifecycleProvider =
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(
            builder.rxFragProviderModule);
    this.schoolGuardianModelProvider =
        SchoolGuardianModel_Factory.create(
            providesRailsDaoProvider,
            providesLocationNetApiProvider,
            getDataCacheProvider,
            providesLifecycleProvider);
    // The presenter factory also receives the members injector, so the presenter's injectable
    // members can be filled after it is constructed.
    this.schoolGuardianPresenterProvider =
        SchoolGuardianPresenter_Factory.create(
            schoolGuardianPresenterMembersInjector,
            providesRailsListViewProvider,
            schoolGuardianModelProvider);
    this.childWatchActivityMembersInjector =
        ChildWatchActivity_MembersInjector.create(schoolGuardianPresenterProvider);
  }

  @Override
  public void inject(ChildWatchActivity target) {
    // No provider here is wrapped in a caching provider, so each inject call can build a fresh
    // presenter and model.
    childWatchActivityMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private DaoModule daoModule;

    private LocationNetModule locationNetModule;

    private RxFragProviderModule rxFragProviderModule;

    private AppComponent appComponent;

    private SchoolGuardianPresenterModule schoolGuardianPresenterModule;

    private Builder() {}

    /**
     * Four of the five inputs are required and are checked in this order: presenter module, DAO
     * module, lifecycle module, AppComponent. A missing LocationNetModule is replaced by a new
     * default instance. For example, leaving out only daoModule throws an IllegalStateException
     * that names DaoModule.
     */
    public SchoolGuardianComponent build() {
      if (schoolGuardianPresenterModule == null) {
        throw new IllegalStateException(
            SchoolGuardianPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (daoModule == null) {
        throw new IllegalStateException(DaoModule.class.getCanonicalName() + " must be set");
      }
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      if (rxFragProviderModule == null) {
        throw new IllegalStateException(
            RxFragProviderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSchoolGuardianComponent(this);
    }

    public Builder schoolGuardianPresenterModule(
        SchoolGuardianPresenterModule schoolGuardianPresenterModule) {
      // Each setter rejects null at once through Preconditions.checkNotNull and returns the
      // builder for chaining. Calling a setter twice keeps the last value.
      this.schoolGuardianPresenterModule =
          Preconditions.checkNotNull(schoolGuardianPresenterModule);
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
   * Exposes AppComponent.getDataCache as a Provider. Each get calls the component again and throws
   * NullPointerException if it returns null.
   */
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
   * Exposes AppComponent.provideRetrofit as a Provider. It calls the component on each get and
   * throws NullPointerException on a null result.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<DataCache> getDataCacheProvider;
}
