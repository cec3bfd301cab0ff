/*
 * Builds the object graph that injects a BindWxMessageActivity. initialize wraps the module
 * factories and the AppComponent once as providers, then chains them into the presenter factory
 * and the activity's members injector. The Builder must receive an ActivityModule and an
 * AppComponent before build; a BaseModule is created if none is given. The RxHelper and JokeNetApi
 * providers are wrapped in DoubleCheck, so each component instance hands out one shared instance
 * of each. Retrofit.Builder and DataCache are fetched from the AppComponent on every get.
 */
package com.midezo.deviceinfo.activity.bind_wx;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBindWxMessageComponent implements BindWxMessageComponent {
    private MembersInjector<BindWxMessageActivity> bindWxMessageActivityMembersInjector;

    private Provider<DataCache> getDataCacheProvider;

    private Provider<BindWxMessagePresenter> bindWxMessagePresenterProvider;

    private Provider<IBaseView> provideViewProvider;

    private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

    private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

    private Provider<Retrofit.Builder> provideRetrofitProvider;

    private Provider<JokeNetApi> provideNetApiProvider;

    /**
     * Private so that instances come only from Builder.build, which has already checked the
     * required modules.
     */
    private DaggerBindWxMessageComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must be assigned before it is passed to a factory that depends
     * on it, e.g. provideRetrofitProvider before provideNetApiProvider, and all five inputs before
     * bindWxMessagePresenterProvider.
     */
    private void initialize(final Builder builder) {
        this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);
        this.providerLifecycleProvider =
                ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
        this.provideRxUtilsProvider =
                DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
        // Not cached, so each get asks the appComponent again; only the net API built from it is
        // held once by DoubleCheck.
        this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
        this.provideNetApiProvider =
                DoubleCheck.provider(
                        BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
        this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
        // The presenter receives all of its inputs through the factory, so its members injector is
        // a no-op.
        this.bindWxMessagePresenterProvider =
                BindWxMessagePresenter_Factory.create(
                        MembersInjectors.<BindWxMessagePresenter>noOp(),
                        provideViewProvider,
                        providerLifecycleProvider,
                        provideRxUtilsProvider,
                        provideNetApiProvider,
                        getDataCacheProvider);
        this.bindWxMessageActivityMembersInjector =
                BindWxMessageActivity_MembersInjector.create(bindWxMessagePresenterProvider);
    }

    @Override
    public void inject(BindWxMessageActivity activity) {
        bindWxMessageActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private BaseModule baseModule;

        private ActivityModule activityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The checks run here, not in the setters, so the setters can be called in any order. A
         * missing activityModule or appComponent throws IllegalStateException, while a missing
         * baseModule is replaced by a default instance.
         */
        public BindWxMessageComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (baseModule == null) {
                this.baseModule = new BaseModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBindWxMessageComponent(this);
        }

        /**
         * Each setter rejects null at once through checkNotNull and returns this for chaining;
         * calling a setter twice keeps the last value.
         */
        public Builder baseModule(BaseModule baseModule) {
            this.baseModule = Preconditions.checkNotNull(baseModule);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.provideRetrofit to a Provider. A null result throws a
     * NullPointerException with the message below instead of reaching the net API factory.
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
     * Same adapter as above for AppComponent.getDataCache, with the same null rule.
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
