/*
 * Builds the object graph that injects a RailsActivity. The Builder collects four module instances
 * and an AppComponent, and initialize chains them into Provider factories. inject then passes the
 * activity to a members injector backed by the RailsPresenter provider. That presenter is
 * assembled from a view provider, a RailsModel (DAO, network API, DataCache, fragment lifecycle
 * provider) and an AMapLocationModel (location client plus its option). Providers are held in
 * plain fields with no scoping wrapper around them.
 */
package com.dorrelix.location.function.rails;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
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

public final class DaggerRailsComponent implements RailsComponent {
  private Provider<DataCache> getDataCacheProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<RailsDao> providesRailsDaoProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;

  private Provider<RailsModel> railsModelProvider;

  private Provider<RailsContract.View> providesRailsViewProvider;

  private Provider<AMapLocationClient> providesAMapLocationClientProvider;

  private Provider<AMapLocationClientOption> providesAMapLocationClientOptionProvider;

  private Provider<AMapLocationModel> aMapLocationModelProvider;

  private Provider<RailsPresenter> railsPresenterProvider;

  private MembersInjector<RailsPresenter> railsPresenterMembersInjector;

  private MembersInjector<RailsActivity> railsActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build, after its null checks have passed.
   */
  private DaggerRailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory captures provider references when it is created. For
   * example, provideRetrofitProvider must be assigned before providesLocationNetApiProvider is
   * built, or the API factory would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.railsPresenterMembersInjector = RailsPresenter_MembersInjector.create();
    this.providesRailsViewProvider =
        RailsPresenterModule_ProvidesRailsViewFactory.create(builder.railsPresenterModule);
    this.providesRailsDaoProvider =
        DaoModule_ProvidesRailsDaoFactory.create(builder.daoModule);
    // AppComponent values come through the adapter classes at the bottom of this class, which call
    // the component only when get is invoked, not during initialize.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
            builder.locationNetModule, provideRetrofitProvider);
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    this.providesLifecycleProvider =
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(
            builder.rxFragProviderModule);
    this.railsModelProvider =
        RailsModel_Factory.create(
            providesRailsDaoProvider,
            providesLocationNetApiProvider,
            getDataCacheProvider,
            providesLifecycleProvider);
    this.providesAMapLocationClientProvider =
        RailsPresenterModule_ProvidesAMapLocationClientFactory.create(
            builder.railsPresenterModule);
    this.providesAMapLocationClientOptionProvider =
        RailsPresenterModule_ProvidesAMapLocationClientOptionFactory.create(
            builder.railsPresenterModule);
    this.aMapLocationModelProvider =
        AMapLocationModel_Factory.create(
            providesAMapLocationClientProvider, providesAMapLocationClientOptionProvider);
    // The presenter factory receives the presenter's own members injector along with the view,
    // RailsModel and AMapLocationModel providers.
    this.railsPresenterProvider =
        RailsPresenter_Factory.create(
            railsPresenterMembersInjector,
            providesRailsViewProvider,
            railsModelProvider,
            aMapLocationModelProvider);
    // The activity injector depends only on the presenter provider, so this must be the last
    // assignment in initialize.
    this.railsActivityMembersInjector =
        RailsActivity_MembersInjector.create(railsPresenterProvider);
  }

  /**
   * Delegates to the injector created in initialize, so injection fails if called on a component
   * that was not produced by build.
   */
  @Override
  public void inject(RailsActivity activity) {
    railsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null through checkNotNull and returns the same builder, so calls can be
   * chained.
   */
  public static final class Builder {
    private RailsPresenterModule railsPresenterModule;

    private DaoModule daoModule;

    private LocationNetModule locationNetModule;

    private RxFragProviderModule rxFragProviderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * RailsPresenterModule, DaoModule, RxFragProviderModule and AppComponent are required and
     * throw IllegalStateException when unset. The checks run in order, so
     * builder().daoModule(d).build() reports the presenter module first. LocationNetModule alone
     * falls back to a new no-argument instance.
     */
    public RailsComponent build() {
      if (railsPresenterModule == null) {
        throw new IllegalStateException(RailsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (daoModule == null) {
        throw new IllegalStateException(DaoModule.class.getCanonicalName() + " must be set");
      }
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      if (rxFragProviderModule == null) {
        throw new IllegalStateException(RxFragProviderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRailsComponent(this);
    }

    public Builder railsPresenterModule(RailsPresenterModule railsPresenterModule) {
      this.railsPresenterModule = Preconditions.checkNotNull(railsPresenterModule);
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
   * Reads DataCache from the AppComponent on every get and throws with the stated message if the
   * component returns null.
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
   * Same pattern for Retrofit.Builder: it is fetched from the AppComponent per call and checked
   * against null.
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
