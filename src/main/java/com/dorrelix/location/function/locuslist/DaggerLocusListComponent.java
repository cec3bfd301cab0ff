package com.dorrelix.location.function.locuslist;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.dao.DaoModule_ProvidesAmountDaoFactory;
import com.dorrelix.location.dao.gen.AmountDao;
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
/**
 * Builds the locus list's object graph. The presenter gets the fragment as its view, and a model
 * made from the network API, the amount DAO, the data cache and the fragment lifecycle.
 */
public final class DaggerLocusListComponent implements LocusListComponent {
    private Provider<LocusListContract.View> providesLocusListViewProvider;
    private Provider<AmountDao> providesAmountDaoProvider;
    private Provider<Retrofit.Builder> provideRetrofitProvider;

    private Provider<LocationNetApi> providesLocationNetApiProvider;

    private Provider<DataCache> getDataCacheProvider;
    private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;
    private Provider<LocusListModel> locusListModelProvider;
    private Provider<LocusListPresenter> locusListPresenterProvider;

    private MembersInjector<LocusListPresenter> locusListPresenterMembersInjector;

    private MembersInjector<LocusListActivity> locusListActivityMembersInjector;
    private DaggerLocusListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }
    /**
     * Order matters: each provider is created before the factory that takes it. So the model comes
     * after its four inputs, the presenter after the model, and the activity injector last.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.locusListPresenterMembersInjector =
                LocusListPresenter_MembersInjector.create();
        this.providesLocusListViewProvider =
                LocusListPresenterModule_ProvidesLocusListViewFactory.create(
                        builder.locusListPresenterModule);
        this.providesAmountDaoProvider = DaoModule_ProvidesAmountDaoFactory.create(builder.daoModule);
        // Both AppComponent bridges ask AppComponent anew on every get().
        this.provideRetrofitProvider = new com.dorrelix.location.function.locuslist.DaggerLocusListComponent.RetrofitBuilderProvider(builder.appComponent);
        this.providesLocationNetApiProvider = LocationNetModule_ProvidesLocationNetApiFactory.create(
                builder.locationNetModule, provideRetrofitProvider);
        this.getDataCacheProvider = new com.dorrelix.location.function.locuslist.DaggerLocusListComponent.DataCacheProvider(builder.appComponent);
        this.providesLifecycleProvider = RxFragProviderModule_ProvidesLifecycleProviderFactory
                .create(builder.rxFragProviderModule);
        this.locusListModelProvider =
                LocusListModel_Factory.create(providesLocationNetApiProvider,
                        providesAmountDaoProvider,
                        getDataCacheProvider,
                        providesLifecycleProvider);
        this.locusListPresenterProvider =
                LocusListPresenter_Factory.create(
                        locusListPresenterMembersInjector,
                        providesLocusListViewProvider,
                        locusListModelProvider);
        this.locusListActivityMembersInjector =
                LocusListActivity_MembersInjector.create(locusListPresenterProvider);
    }

    /**
     * Fills the activity's presenter field. The presenter itself is built with its own members
     * injector.
     */
    @Override
    public void inject(LocusListActivity activity) {
        locusListActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private LocusListPresenterModule locusListPresenterModule;
        private DaoModule daoModule;
        private LocationNetModule locationNetModule;
        private RxFragProviderModule rxFragProviderModule;
        private AppComponent appComponent;

        private Builder() {
        }
        /**
         * Only LocationNetModule may be left out; it then defaults to a new instance. Any other
         * missing module, or a missing AppComponent, stops build with an IllegalStateException
         * naming it.
         */
        public LocusListComponent build() {
            if (locusListPresenterModule == null) {
                throw new IllegalStateException(LocusListPresenterModule.class.getCanonicalName() + " must be set");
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
            return new DaggerLocusListComponent(this);
        }
        /**
         * Each setter rejects null with NullPointerException, so a module can't be cleared once
         * set.
         */
        public Builder locusListPresenterModule(LocusListPresenterModule locusListPresenterModule) {
            this.locusListPresenterModule = Preconditions.checkNotNull(locusListPresenterModule);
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
     * Hands AppComponent's Retrofit builder to the network module. A null from provideRetrofit
     * throws NullPointerException with the message below instead of being passed on.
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
     * Same for the DataCache that the model takes.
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
