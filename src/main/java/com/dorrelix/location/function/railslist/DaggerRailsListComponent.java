/*
 * Assembles the object graph for the rails list screen. A Builder collects four modules and the
 * app-wide AppComponent, and initialize links them into a chain of Providers. The DAO, network
 * API, DataCache and fragment lifecycle providers feed the model provider. The model provider, the
 * view provider and a presenter members injector then feed the presenter provider. inject finally
 * pulls one presenter from that chain into the activity. Retrofit.Builder and DataCache are not
 * built here; each request for them goes back to AppComponent.
 */
package com.dorrelix.location.function.railslist;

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

public final class DaggerRailsListComponent implements RailsListComponent {
    private Provider<RailsListContract.View> providesRailsListViewProvider;
    private Provider<RailsDao> providesRailsDaoProvider;
    private Provider<Retrofit.Builder> provideRetrofitProvider;

    private Provider<LocationNetApi> providesLocationNetApiProvider;

    private Provider<DataCache> getDataCacheProvider;
    private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;
    private Provider<RailsListModel> railsListModelProvider;
    private Provider<RailsListPresenter> railsListPresenterProvider;

    /**
     * Handed to the presenter factory so a presenter it builds can have its own injected members
     * filled.
     */
    private MembersInjector<RailsListPresenter> railsListPresenterMembersInjector;

    private MembersInjector<RailsListActivity> railsListActivityMembersInjector;

    /**
     * Private, so instances come only from Builder.build, which has already checked the required
     * modules.
     */
    private DaggerRailsListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each Provider is assigned before it is passed into a later factory. For
     * example, the DAO, net API, data cache and lifecycle providers must all exist before
     * railsListModelProvider is built, or a null Provider would be captured.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.railsListPresenterMembersInjector =
                RailsListPresenter_MembersInjector.create();
        this.providesRailsListViewProvider =
                RailsListPresenterModule_ProvidesRailsListViewFactory.create(
                        builder.railsListPresenterModule);
        this.providesRailsDaoProvider = DaoModule_ProvidesRailsDaoFactory.create(builder.daoModule);
        // Adapts AppComponent.provideRetrofit into a Provider so the net module factory can depend
        // on it like any other binding.
        this.provideRetrofitProvider = new com.dorrelix.location.function.railslist.DaggerRailsListComponent.RetrofitBuilderProvider(builder.appComponent);

        // Uses builder.locationNetModule, which build fills with a default instance when the
        // caller set none.
        this.providesLocationNetApiProvider = LocationNetModule_ProvidesLocationNetApiFactory.create(
                builder.locationNetModule, provideRetrofitProvider);

        // Same adapter pattern as the Retrofit one, for the shared DataCache.
        this.getDataCacheProvider = new com.dorrelix.location.function.railslist.DaggerRailsListComponent.DataCacheProvider(builder.appComponent);
        // The lifecycle comes from RxFragProviderModule, which the activity builds around the list
        // fragment.
        this.providesLifecycleProvider = RxFragProviderModule_ProvidesLifecycleProviderFactory
                .create(builder.rxFragProviderModule);
        this.railsListModelProvider =
                RailsListModel_Factory.create(providesRailsDaoProvider,
                        providesLocationNetApiProvider,
                        getDataCacheProvider,
                        providesLifecycleProvider);
        // The view provider comes from RailsListPresenterModule; together with the model provider
        // it is everything the presenter factory takes.
        this.railsListPresenterProvider =
                RailsListPresenter_Factory.create(
                        railsListPresenterMembersInjector,
                        providesRailsListViewProvider,
                        railsListModelProvider);
        // Last link in the chain: the activity injector needs only the presenter provider.
        this.railsListActivityMembersInjector =
                RailsListActivity_MembersInjector.create(railsListPresenterProvider);
    }

    /**
     * Sets mRailsListPresenter on the given activity by asking the presenter provider once. A null
     * activity is rejected by the injector with NullPointerException.
     */
    @Override
    public void inject(RailsListActivity activity) {
        railsListActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Each setter rejects null through checkNotNull and returns the builder, so calls can be
     * chained in any order before build.
     */
    public static final class Builder {
        private RailsListPresenterModule railsListPresenterModule;
        private DaoModule daoModule;
        private LocationNetModule locationNetModule;
        private RxFragProviderModule rxFragProviderModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Missing RailsListPresenterModule, DaoModule, RxFragProviderModule or AppComponent throws
         * IllegalStateException naming that class. A missing LocationNetModule is replaced by a
         * new default one, so it is the only module a caller may omit.
         */
        public RailsListComponent build() {
            if (railsListPresenterModule == null) {
                throw new IllegalStateException(RailsListPresenterModule.class.getCanonicalName() + " must be set");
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
            return new DaggerRailsListComponent(this);
        }

        public Builder railsListPresenterModule(RailsListPresenterModule railsListPresenterModule) {
            this.railsListPresenterModule = Preconditions.checkNotNull(railsListPresenterModule);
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
     * Each get calls appComponent.provideRetrofit again, so whether the same builder comes back is
     * decided by AppComponent. A null result fails here with the message below instead of reaching
     * the net module.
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

    /**
     * Mirrors RetrofitBuilderProvider for getDataCache, with the same null check on every get.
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


}
