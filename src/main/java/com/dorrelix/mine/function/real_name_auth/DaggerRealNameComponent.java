/*
 * Builds the object graph that fills RealNameActivity's injected fields. The Builder needs an
 * AppComponent and supplies a default MineNetModule when none is given. initialize then wires the
 * providers once: DataCache and Retrofit.Builder come from the AppComponent, and MineNetApi comes
 * from the module's factory using the Retrofit provider. Both values feed the members injector
 * that inject uses. Values are fetched only when inject runs, not while the component is being
 * built.
 */
package com.dorrelix.mine.function.real_name_auth;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerRealNameComponent implements RealNameComponent {
    private Provider<DataCache> getDataCacheProvider;

    private Provider<Retrofit.Builder> provideRetrofitProvider;

    private Provider<MineNetApi> providesMineNetApiProvider;

    private MembersInjector<RealNameActivity> realNameActivityMembersInjector;

    private DaggerRealNameComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings({"LiteralClassName", "rawtypes"})
    private void initialize(final Builder builder) {
        // Both AppComponent-backed providers call into the AppComponent on every get(), so build
        // refuses to continue without one.
        this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
        this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
        // This must follow the assignment above because it reads provideRetrofitProvider now.
        // Swapping the two lines would hand the factory a null provider.
        this.providesMineNetApiProvider =
            MineNetModule_ProvidesMineNetApiFactory.create(builder.mineNetModule, provideRetrofitProvider);
        // Built last because it captures both finished providers.
        this.realNameActivityMembersInjector =
            RealNameActivity_MembersInjector.create(getDataCacheProvider, providesMineNetApiProvider);
    }

    @Override
    public void inject(RealNameActivity activity) {
        // Each call runs get() on both providers and writes the results into the activity's
        // fields.
        realNameActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private MineNetModule mineNetModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * mineNetModule is optional and falls back to a new instance. A missing appComponent
         * throws IllegalStateException here rather than failing later inside a provider.
         */
        public RealNameComponent build() {
            if (mineNetModule == null) {
                this.mineNetModule = new MineNetModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRealNameComponent(this);
        }

        public Builder mineNetModule(MineNetModule mineNetModule) {
            // Passing null throws NullPointerException, so callers who want the default module
            // must skip this call instead.
            this.mineNetModule = Preconditions.checkNotNull(mineNetModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class DataCacheProvider implements Provider<DataCache> {
        private final AppComponent appComponent;

        DataCacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataCache get() {
            // A null from the AppComponent fails here with this message, at injection time,
            // instead of surfacing later as a null field in the activity.
            return Preconditions.checkNotNull(appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
        private final AppComponent appComponent;

        RetrofitBuilderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit.Builder get() {
            return Preconditions.checkNotNull(appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
