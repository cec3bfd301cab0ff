/*
 * Builds the object graph for the locus screen. The builder collects four modules and an app-level
 * component, and initialize turns them into a chain of providers. Data flows from the app
 * component (data cache, Retrofit builder) and the modules (DAOs, lifecycle, network API, view)
 * into the model, then the model and view into the presenter, then the presenter into the
 * activity. inject then fills a ShowLocusActivity, and build must come first because only build
 * creates the component.
 */
package com.dorrelix.location.function.track;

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

public final class DaggerShowLocusComponent implements ShowLocusComponent {
  private Provider<LocusDao> providesLocusDaoProvider;

  private Provider<AmountDao> providesAmountDaoProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<ShowLocusModel> showLocusModelProvider;

  private Provider<ShowLocusContract.View> providesLocusViewProvider;

  private Provider<ShowLocusPresenter> showLocusPresenterProvider;

  private MembersInjector<ShowLocusPresenter> showLocusPresenterMembersInjector;

  private MembersInjector<ShowLocusActivity> showLocusActivityMembersInjector;

  private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked the required
   * modules.
   */
  private DaggerShowLocusComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Provider fields start null, so each is assigned before a later create call receives it, and
   * the order follows the dependencies. For example, the model provider needs the network API,
   * both DAO providers, the lifecycle provider and the data cache provider, all set above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    this.showLocusPresenterMembersInjector =
        ShowLocusPresenter_MembersInjector.create(getDataCacheProvider);
    this.providesLocusViewProvider =
        ShowLocusPresenterModule_ProvidesLocusViewFactory.create(
            builder.showLocusPresenterModule);
    this.provideRetrofitProvider =
        new RetrofitBuilderProvider(builder.appComponent);
    // The network API is built from the Retrofit builder exposed by the app component.
    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
            builder.locationNetModule, provideRetrofitProvider);
    this.providesLocusDaoProvider =
        DaoModule_ProvidesLocusDaoFactory.create(builder.daoModule);
    this.providesLifecycleProvider =
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(
            builder.rxFragProviderModule);
    this.providesAmountDaoProvider =
        DaoModule_ProvidesAmountDaoFactory.create(builder.daoModule);
    this.showLocusModelProvider =
        ShowLocusModel_Factory.create(
            providesLocationNetApiProvider,
            providesLocusDaoProvider,
            getDataCacheProvider,
            providesLifecycleProvider,
            providesAmountDaoProvider);
    // The presenter factory takes its members injector so the data cache is injected into each
    // presenter it creates.
    this.showLocusPresenterProvider =
        ShowLocusPresenter_Factory.create(
            showLocusPresenterMembersInjector,
            providesLocusViewProvider,
            showLocusModelProvider);
    // The activity receives a presenter built through the chain above, plus the data cache
    // straight from the app component.
    this.showLocusActivityMembersInjector =
        ShowLocusActivity_MembersInjector.create(
            showLocusPresenterProvider, getDataCacheProvider);
  }

  /**
   * Each call injects the given activity through the same providers, and it must run before the
   * activity uses its injected fields.
   */
  @Override
  public void inject(ShowLocusActivity activity) {
    showLocusActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ShowLocusPresenterModule showLocusPresenterModule;

    private DaoModule daoModule;

    private LocationNetModule locationNetModule;

    private RxFragProviderModule rxFragProviderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Four of the five modules are required, and a missing one fails here with
     * IllegalStateException naming it. Only the network module defaults, to a fresh
     * LocationNetModule. Checks run in this order, so with several missing the presenter module is
     * reported first.
     */
    public ShowLocusComponent build() {
      if (showLocusPresenterModule == null) {
        throw new IllegalStateException(
            ShowLocusPresenterModule.class.getCanonicalName() + " must be set");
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
      return new DaggerShowLocusComponent(this);
    }

    /**
     * Each setter rejects null at once with NullPointerException and returns this for chaining,
     * and a repeated call replaces the earlier module.
     */
    public Builder showLocusPresenterModule(ShowLocusPresenterModule showLocusPresenterModule) {
      this.showLocusPresenterModule = Preconditions.checkNotNull(showLocusPresenterModule);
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
   * Adapts the app component's data cache accessor to a Provider, calling it afresh on every get
   * rather than keeping the result. A null result throws NullPointerException with the message
   * below.
   */
  private static class DataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    DataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as DataCacheProvider, for the Retrofit builder exposed by the app component.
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
}
