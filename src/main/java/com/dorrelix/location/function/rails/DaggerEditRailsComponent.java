/*
 * Dagger component that wires the object graph for EditRalisActivity. The Builder collects modules
 * and an AppComponent, and initialize links provider factories in dependency order. inject runs
 * the activity's members injector, which draws on the presenter provider. Only LocationNetModule
 * gets a default; every other dependency must be set before build, or build throws
 * IllegalStateException. The data cache and the Retrofit builder come from the AppComponent
 * through two small adapter providers that reject null results.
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

public final class DaggerEditRailsComponent implements EditRailsComponent {
    private Provider<AMapLocationClientOption> providesAMapLocationClientOptionProvider;

    private Provider<AMapLocationClient> providesAMapLocationClientProvider;

    private Provider<AMapLocationModel> aMapLocationModelProvider;

    private Provider<RailsModel> railsModelProvider;

    private Provider<RailsPresenter> railsPresenterProvider;

    private MembersInjector<EditRalisActivity> editRalisActivityMembersInjector;

    private MembersInjector<RailsPresenter> railsPresenterMembersInjector;

    private Provider<RailsContract.View> providesRailsViewProvider;

    private Provider<RailsDao> providesRailsDaoProvider;

    private Provider<LocationNetApi> providesLocationNetApiProvider;

    private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;

    private Provider<DataCache> dataCacheProvider;

    private Provider<Retrofit.Builder> retrofitBuilderProvider;

    /**
     * Private, so instances come only from Builder.build after its checks pass.
     */
    private DaggerEditRailsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is passed by reference to factories created later, so assigning
     * one after its use would pass null into the graph.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Created with no dependencies, then passed to RailsPresenter_Factory below.
        this.railsPresenterMembersInjector = RailsPresenter_MembersInjector.create(
                );
        this.providesRailsViewProvider =
                RailsPresenterModule_ProvidesRailsViewFactory.create(
                        builder.railsPresenterModule);
        this.providesRailsDaoProvider =
                DaoModule_ProvidesRailsDaoFactory.create(
                        builder.daoModule);
        // Wraps the AppComponent, so the Retrofit builder is fetched from it on each get, not at
        // construction.
        this.retrofitBuilderProvider =
                new RetrofitBuilderProvider(
                        builder.appComponent);
        // Needs retrofitBuilderProvider, which is why that provider is assigned just above.
        this.providesLocationNetApiProvider =
                LocationNetModule_ProvidesLocationNetApiFactory.create(
                        builder.locationNetModule,
                        retrofitBuilderProvider);
        this.dataCacheProvider =
                new DataCacheProvider(
                        builder.appComponent);
        this.providesLifecycleProvider =
                RxFragProviderModule_ProvidesLifecycleProviderFactory.create(
                        builder.rxFragProviderModule);
        // Takes the DAO, network API, data cache and lifecycle providers, all of which must
        // already be assigned above this step.
        this.railsModelProvider =
                RailsModel_Factory.create(
                        providesRailsDaoProvider,
                        providesLocationNetApiProvider,
                        dataCacheProvider,
                        providesLifecycleProvider);
        this.providesAMapLocationClientProvider =
                RailsPresenterModule_ProvidesAMapLocationClientFactory.create(
                        builder.railsPresenterModule);
        this.providesAMapLocationClientOptionProvider =
                RailsPresenterModule_ProvidesAMapLocationClientOptionFactory.create(
                        builder.railsPresenterModule);
        // Combines the two client providers from RailsPresenterModule created on the preceding
        // lines.
        this.aMapLocationModelProvider =
                AMapLocationModel_Factory.create(
                        providesAMapLocationClientProvider,
                        providesAMapLocationClientOptionProvider);
        // The presenter depends on the members injector, view, model and location model, so it
        // comes after all four.
        this.railsPresenterProvider =
                RailsPresenter_Factory.create(
                        railsPresenterMembersInjector,
                        providesRailsViewProvider,
                        railsModelProvider,
                        aMapLocationModelProvider);
        // Assigned last because it needs the finished presenter provider.
        this.editRalisActivityMembersInjector =
                EditRalisActivity_MembersInjector.create(
                        railsPresenterProvider);
    }

    @Override
    public void inject(EditRalisActivity editRalisActivity) {
        editRalisActivityMembersInjector.injectMembers(editRalisActivity);
    }

    /**
     * Each setter rejects null through checkNotNull and returns the builder for chaining; setting
     * a module twice keeps the last value.
     */
    public static final class Builder {
        private RailsPresenterModule railsPresenterModule;

        private DaoModule daoModule;

        private LocationNetModule locationNetModule;

        private RxFragProviderModule rxFragProviderModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Example: a builder given every module except LocationNetModule gets a new
         * LocationNetModule here, while one missing daoModule throws IllegalStateException whose
         * message names DaoModule's canonical class name.
         */
        public EditRailsComponent build() {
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
            return new DaggerEditRailsComponent(this);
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
     * Calls getDataCache on every get and throws a NullPointerException with the given message if
     * the AppComponent returns null.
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
     * Same pattern for provideRetrofit, which returns a Retrofit.Builder; a null result fails at
     * get time, not during build.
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
}
