/*
 * Assembles the object graph for the temperature screen: it turns an ActivityModule, a BaseModule
 * and an AppComponent into providers, chains them into a presenter factory and a members injector,
 * and uses that injector to fill a TemperatureActivity. The Retrofit builder, DataCache and
 * GreenDaoManager are read from the AppComponent through small adapter providers. The RxHelper,
 * JokeNetApi and DaoSession are cached once per component instance. Callers get an instance only
 * through builder(), set the modules, call build(), and then call inject on the activity.
 */
package com.midezo.deviceinfo.activity.temperature;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideDaoSessionFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds one provider per dependency; initialize sets every field once, and after that inject only
 * reads them.
 */
public final class DaggerTemperatureComponent implements TemperatureComponent {
    private Provider<IBaseView> provideViewProvider;
    private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;
    private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;
    private Provider<Retrofit.Builder> provideRetrofitProvider;
    private Provider<JokeNetApi> provideNetApiProvider;
    private Provider<DataCache> getDataCacheProvider;
    private Provider<GreenDaoManager> getGreenDaoManagerProvider;
    private Provider<DaoSession> provideDaoSessionProvider;
    private Provider<TemperaturePersenter> temperaturePersenterProvider;
    private MembersInjector<TemperatureActivity> temperatureActivityMembersInjector;

    /**
     * Private so that instances come only from Builder.build, which has already checked the
     * required modules.
     */
    private DaggerTemperatureComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are wired in dependency order: the Retrofit builder provider exists before the net
     * API provider that wraps it, the GreenDaoManager provider before the DaoSession provider, and
     * every presenter input before the presenter factory. Reordering would pass a still-null field
     * into a factory.
     */
    private void initialize(final Builder builder) {
        this.provideViewProvider =
                ActivityModule_ProvideViewFactory.create(builder.activityModule);
        this.providerLifecycleProvider =
                ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
        // DoubleCheck memoizes the first value, so every presenter built by this component shares
        // one RxHelper; the net API and DaoSession below are cached the same way.
        this.provideRxUtilsProvider =
                DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
        this.provideRetrofitProvider =
                new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
        this.provideNetApiProvider =
                DoubleCheck.provider(
                        BaseModule_ProvideNetApiFactory.create(
                                builder.baseModule, provideRetrofitProvider));
        this.getDataCacheProvider =
                new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
        this.getGreenDaoManagerProvider =
                new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);
        this.provideDaoSessionProvider =
                DoubleCheck.provider(
                        BaseModule_ProvideDaoSessionFactory.create(
                                builder.baseModule, getGreenDaoManagerProvider));
        // Not wrapped in DoubleCheck, so each get on this provider builds a fresh
        // TemperaturePersenter; the noOp injector means the presenter gets no field injection
        // after construction.
        this.temperaturePersenterProvider =
                TemperaturePersenter_Factory.create(
                        MembersInjectors.<TemperaturePersenter>noOp(),
                        provideViewProvider,
                        providerLifecycleProvider,
                        provideRxUtilsProvider,
                        provideNetApiProvider,
                        getDataCacheProvider,
                        provideDaoSessionProvider);
        // The activity receives the presenter plus DataCache and GreenDaoManager taken straight
        // from the AppComponent adapters.
        this.temperatureActivityMembersInjector =
                TemperatureActivity_MembersInjector.create(
                        temperaturePersenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
    }

    @Override
    public void inject(TemperatureActivity activity) {
        temperatureActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private BaseModule baseModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * ActivityModule and AppComponent are required and throw IllegalStateException when unset,
         * while a missing BaseModule is replaced by one built with its no-argument constructor.
         */
        public TemperatureComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (baseModule == null) {
                this.baseModule = new BaseModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTemperatureComponent(this);
        }

        /**
         * Null is rejected here at once by Preconditions.checkNotNull, not later at build time.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder baseModule(BaseModule baseModule) {
            this.baseModule = Preconditions.checkNotNull(baseModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each adapter forwards get to one AppComponent method on every call, with no caching of its
     * own, and throws NullPointerException with the shown message if that method returns null.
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
                    appComponent.getGreenDaoManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
