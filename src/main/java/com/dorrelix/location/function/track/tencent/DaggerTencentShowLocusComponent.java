/*
 * Wires the dependency graph for TencentShowLocusActivity. The Builder collects modules and a
 * parent AppComponent, build checks them, and initialize turns them into a chain of providers.
 * DataCache and Retrofit.Builder come from the AppComponent through two small adapter providers.
 * The model provider combines the net API, two DAOs, the cache and a fragment lifecycle provider.
 * The presenter provider combines the view, the model and the presenter members injector. inject
 * hands an activity to the activity members injector, which draws on the presenter and cache
 * providers.
 */
package com.dorrelix.location.function.track.tencent;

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

public final class DaggerTencentShowLocusComponent implements TencentShowLocusComponent {
    private MembersInjector<TencentShowLocusActivity> tencentShowLocusActivityMembersInjector;
    private Provider<TencentShowLocusPresenter> tencentShowLocusPresenterProvider;
    private MembersInjector<TencentShowLocusPresenter> tencentShowLocusPresenterMembersInjector;
    private Provider<DataCache> getDataCacheProvider;
    private Provider<TencentShowLocusContract.View> providesLocusViewProvider;
    private Provider<TencentShowLocusModel> tencentShowLocusModelProvider;
    private Provider<LocationNetApi> providesLocationNetApiProvider;
    private Provider<Retrofit.Builder> provideRetrofitProvider;
    private Provider<LocusDao> providesLocusDaoProvider;
    private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;
    private Provider<AmountDao> providesAmountDaoProvider;

    /**
     * Reachable only through Builder.build, which has already checked that every required module
     * is present.
     */
    private DaggerTencentShowLocusComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters because each provider is created only after every provider it
     * receives. For example, the model provider is built after the net API, DAO, lifecycle and
     * cache providers. Moving a line above one of its inputs would pass a still-null field into
     * that create call.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Reads DataCache from the parent component. This one provider is shared by the presenter
        // members injector, the model factory and the activity members injector.
        this.getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
        this.tencentShowLocusPresenterMembersInjector =
                TencentShowLocusPresenter_MembersInjector.create(getDataCacheProvider);
        this.providesLocusViewProvider =
                TencentShowLocusPresenterModule_ProvidesLocusViewFactory.create(builder.tencentShowLocusPresenterModule);
        this.provideRetrofitProvider = new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
        // The net API combines the Retrofit.Builder from the parent component with
        // locationNetModule, which build creates by default when none was set.
        this.providesLocationNetApiProvider =
                LocationNetModule_ProvidesLocationNetApiFactory.create(builder.locationNetModule, provideRetrofitProvider);
        this.providesLocusDaoProvider = DaoModule_ProvidesLocusDaoFactory.create(builder.daoModule);
        this.providesLifecycleProvider = RxFragProviderModule_ProvidesLifecycleProviderFactory.create(builder.rxFragProviderModule);
        this.providesAmountDaoProvider = DaoModule_ProvidesAmountDaoFactory.create(builder.daoModule);
        this.tencentShowLocusModelProvider =
                TencentShowLocusModel_Factory.create(
                        providesLocationNetApiProvider, providesLocusDaoProvider, getDataCacheProvider,providesLifecycleProvider,providesAmountDaoProvider);
        this.tencentShowLocusPresenterProvider =
                TencentShowLocusPresenter_Factory.create(
                        tencentShowLocusPresenterMembersInjector, providesLocusViewProvider, tencentShowLocusModelProvider);
        this.tencentShowLocusActivityMembersInjector =
                TencentShowLocusActivity_MembersInjector.create(tencentShowLocusPresenterProvider,getDataCacheProvider);
    }

    /**
     * Each call runs the whole injection chain for the activity, which in turn asks the presenter
     * provider for a presenter.
     */
    @Override
    public void inject(TencentShowLocusActivity activity) {
        tencentShowLocusActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects module instances. Every setter rejects null through Preconditions.checkNotNull, so
     * a field stays null only when its setter was never called.
     */
    public static final class Builder {
        private TencentShowLocusPresenterModule tencentShowLocusPresenterModule;

        private DaoModule daoModule;

        private LocationNetModule locationNetModule;

        private RxFragProviderModule rxFragProviderModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Only locationNetModule has a default. The presenter module, DAO module, fragment
         * lifecycle module and parent component must be supplied, or an IllegalStateException
         * names the first one missing. For example, builder().appComponent(c).build() fails on the
         * presenter module check before reaching the others.
         */
        public TencentShowLocusComponent build() {
            if (tencentShowLocusPresenterModule == null) {
                throw new IllegalStateException(
                        TencentShowLocusPresenterModule.class.getCanonicalName() + " must be set");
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
            return new DaggerTencentShowLocusComponent(this);
        }

        public Builder tencentShowLocusPresenterModule(TencentShowLocusPresenterModule tencentShowLocusPresenterModule) {
            this.tencentShowLocusPresenterModule = Preconditions.checkNotNull(tencentShowLocusPresenterModule);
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
     * Bridges the parent component's getDataCache into a Provider. A null from the parent throws
     * NullPointerException here rather than reaching consumers.
     */
    private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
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


    /**
     * Works the same way for provideRetrofit. Each get asks the parent again, so whether callers
     * share a Retrofit.Builder depends on the parent component.
     */
    private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
        private final AppComponent appComponent;

        com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit.Builder get() {
            return Preconditions.checkNotNull(
                    appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }


}
