/*
 * Wires the pacer activity's dependencies. The Builder collects an ActivityModule, a BaseModule
 * and an AppComponent, and build() checks them. initialize() then chains the providers so that
 * each factory receives the providers it depends on. inject() hands the presenter, DataCache and
 * GreenDaoManager providers to a members injector, which fills the activity's fields. RxHelper,
 * JokeNetApi and DaoSession are wrapped in DoubleCheck, so each is created once per component and
 * shared by every presenter it builds. The view, the lifecycle provider and the
 * AppComponent-backed values are requested anew each time.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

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

public final class DaggerMocPacerComponent implements MocPacerComponent {
    private Provider<MicPacerPersenter> micPacerPersenterProvider;
    private MembersInjector<MioPacerActivity> mioPacerActivityMembersInjector;
    private Provider<IBaseView> provideViewProvider;
    private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;
    private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;
    private Provider<Retrofit.Builder> provideRetrofitProvider;
    private Provider<JokeNetApi> provideNetApiProvider;
    private Provider<DataCache> getDataCacheProvider;
    private Provider<GreenDaoManager> getGreenDaoManagerProvider;
    private Provider<DaoSession> provideDaoSessionProvider;

    private DaggerMocPacerComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each factory captures the provider references it is given at
     * create time. provideRetrofitProvider must therefore be set before provideNetApiProvider, and
     * getGreenDaoManagerProvider before provideDaoSessionProvider. Otherwise the factory would
     * hold a null and fail on its first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);
        this.providerLifecycleProvider = ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
        // DoubleCheck caches the first value from the wrapped factory, so every presenter from
        // this component shares one RxHelper.
        this.provideRxUtilsProvider =
                DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
        // Each get() asks the AppComponent for a Retrofit.Builder, but the surrounding DoubleCheck
        // on the net API means this normally happens only once.
        this.provideRetrofitProvider = new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
        this.provideNetApiProvider =
                DoubleCheck.provider(
                        BaseModule_ProvideNetApiFactory.create(
                                builder.baseModule, provideRetrofitProvider));
        this.getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
        this.getGreenDaoManagerProvider =
                new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);
        // The DaoSession is derived once from the GreenDaoManager and then reused, while the
        // manager itself is also injected raw into the activity.
        this.provideDaoSessionProvider =
                DoubleCheck.provider(
                        BaseModule_ProvideDaoSessionFactory.create(
                                builder.baseModule, getGreenDaoManagerProvider));
        // The noOp members injector means the presenter gets no field injection after
        // construction. This factory is not cached, so each request builds a new presenter.
        this.micPacerPersenterProvider =
                MicPacerPersenter_Factory.create(
                        MembersInjectors.<MicPacerPersenter>noOp(),
                        provideViewProvider,
                        providerLifecycleProvider,
                        provideRxUtilsProvider,
                        provideNetApiProvider,
                        getDataCacheProvider,
                        provideDaoSessionProvider);
        // The activity receives the presenter provider plus DataCache and GreenDaoManager
        // providers. The DataCache provider is the same one the presenter uses.
        this.mioPacerActivityMembersInjector =
                MioPacerActivity_MembersInjector.create(
                        micPacerPersenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
    }

    @Override
    public void inject(MioPacerActivity activity) {
        // Each call injects fresh field values into the given activity, including a newly built
        // presenter.
        mioPacerActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the three inputs before construction. The setters replace any earlier value and may
     * be called in any order.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private BaseModule baseModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * ActivityModule and AppComponent are required and throw IllegalStateException when
         * missing. BaseModule silently defaults to a no-argument instance.
         */
        public MocPacerComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (baseModule == null) {
                this.baseModule = new BaseModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMocPacerComponent(this);
        }

        /**
         * A null argument is rejected immediately by checkNotNull, rather than surfacing later in
         * build().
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
     * Adapts an AppComponent method to a Provider. The three adapters below all follow this
     * pattern, turning a null return into a NullPointerException with a fixed message.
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

    /**
     * Forwards to AppComponent.getDataCache() on every get(), so any caching depends on the
     * AppComponent.
     */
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

    /**
     * Forwards to AppComponent.getGreenDaoManager() on each call, and is used both for the
     * DaoSession and for direct activity injection.
     */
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
