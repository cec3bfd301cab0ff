package com.dorrelix.location.function.location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.dao.DaoModule_ProvidesRailsDaoFactory;
import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.function.track.google.GoogleLocationFragment;
import com.dorrelix.location.function.track.google.GoogleLocationFragment_MembersInjector;
import com.dorrelix.location.function.track.tencent.TencentLocationFragment;
import com.dorrelix.location.function.track.tencent.TencentLocationFragment_MembersInjector;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.retrofit.LocationNetModule_ProvidesLocationNetApiFactory;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule_ProvidesLifecycleProviderFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The whole graph is wired once, in the constructor. No provider here caches its result, so each
 * get builds anew. For example, AMapLocationModel_Factory creates a new model, and with it a new
 * client from the module, every time.
 */
public final class DaggerLocationComponent implements LocationComponent {
  private Provider<LocationContract.View> providesLocationViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;

  private Provider<RailsDao> providesRailsDaoProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<LocationModel> locationModelProvider;

  private Provider<AMapLocationClient> providesAMapLocationClientProvider;

  private Provider<AMapLocationClientOption> providesAMapLocationClientOptionProvider;

  private Provider<AMapLocationModel> aMapLocationModelProvider;

  private Provider<LocationPresenter> locationPresenterProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private MembersInjector<LocationFragment> locationFragmentMembersInjector;

  private MembersInjector<TencentLocationFragment> tencentLocationFragmentMembersInjector;

  private MembersInjector<GoogleLocationFragment> googleLocationFragmentMembersInjector;

  private DaggerLocationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each create call captures the provider fields it is passed at that moment, so a
   * provider must be assigned before any line that uses it, or null is captured.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providesLocationViewProvider =
        LocationPresenterModule_ProvidesLocationViewFactory.create(builder.locationPresenterModule);
    // Adapts AppComponent to a Provider. The app component is asked for a Retrofit builder on
    // every get.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
            builder.locationNetModule, provideRetrofitProvider);
    this.providesLifecycleProvider =
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(builder.rxFragProviderModule);
    this.providesRailsDaoProvider = DaoModule_ProvidesRailsDaoFactory.create(builder.daoModule);
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    // The net API provider feeds both LocationModel here and LocationPresenter below.
    this.locationModelProvider =
        LocationModel_Factory.create(
            providesLocationNetApiProvider,
            providesLifecycleProvider,
            providesRailsDaoProvider,
            getDataCacheProvider);
    this.providesAMapLocationClientProvider =
        LocationPresenterModule_ProvidesAMapLocationClientFactory.create(
            builder.locationPresenterModule);
    this.providesAMapLocationClientOptionProvider =
        LocationPresenterModule_ProvidesAMapLocationClientOptionFactory.create(
            builder.locationPresenterModule);
    this.aMapLocationModelProvider =
        AMapLocationModel_Factory.create(
            providesAMapLocationClientProvider, providesAMapLocationClientOptionProvider);
    // Parameter order must match LocationPresenter_Factory.create. The presenter receives
    // providers for its model and AMap model.
    this.locationPresenterProvider =
        LocationPresenter_Factory.create(
            LocationPresenter_MembersInjector.create(),
            providesLocationViewProvider,
            locationModelProvider,
            aMapLocationModelProvider,
            providesLocationNetApiProvider,
            getDataCacheProvider);
    this.getGreenDaoManagerProvider =
        new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);
    // Argument order differs by fragment: LocationFragment takes (presenter, GreenDaoManager,
    // DataCache), while the Tencent and Google fragments take (presenter, DataCache,
    // GreenDaoManager). Each follows its injector's create signature.
    this.locationFragmentMembersInjector =
        LocationFragment_MembersInjector.create(
            locationPresenterProvider, getGreenDaoManagerProvider, getDataCacheProvider);
    this.tencentLocationFragmentMembersInjector =
        TencentLocationFragment_MembersInjector.create(
            locationPresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
    this.googleLocationFragmentMembersInjector =
        GoogleLocationFragment_MembersInjector.create(
            locationPresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
  }

  @Override
  public void inject(LocationFragment fragment) {
    locationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TencentLocationFragment fragment) {
    tencentLocationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GoogleLocationFragment fragment) {
    googleLocationFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LocationPresenterModule locationPresenterModule;

    private LocationNetModule locationNetModule;

    private RxFragProviderModule rxFragProviderModule;

    private DaoModule daoModule;

    private AppComponent appComponent;

    private Builder() {}

    public LocationComponent build() {
      // Every module except LocationNetModule must be set before build, or build throws
      // IllegalStateException naming the missing one.
      if (locationPresenterModule == null) {
        throw new IllegalStateException(
            LocationPresenterModule.class.getCanonicalName() + " must be set");
      }
      // LocationNetModule is the only optional module. A default instance is made when none was
      // set.
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      if (rxFragProviderModule == null) {
        throw new IllegalStateException(
            RxFragProviderModule.class.getCanonicalName() + " must be set");
      }
      if (daoModule == null) {
        throw new IllegalStateException(DaoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocationComponent(this);
    }

    public Builder locationPresenterModule(LocationPresenterModule locationPresenterModule) {
      // Each setter rejects null at once with a NullPointerException, instead of failing later in
      // build.
      this.locationPresenterModule = Preconditions.checkNotNull(locationPresenterModule);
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

    public Builder daoModule(DaoModule daoModule) {
      this.daoModule = Preconditions.checkNotNull(daoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit
      implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null return from the app component throws a NullPointerException with this message on
      // every get.
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache
      implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager
      implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
