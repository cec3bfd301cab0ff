package com.dorrelix.mine.function.about_us;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Injects AboutActivity's DataCache and MineNetApi from AppComponent and MineNetModule.
 */
@SuppressWarnings("unchecked")
public final class DaggerAboutUsComponent implements AboutUsComponent {
    private Provider<DataCache> getDataCacheProvider;

    private Provider<Retrofit.Builder> provideRetrofitProvider;

    private Provider<MineNetApi> providesMineNetApiProvider;

    private MembersInjector<AboutActivity> aboutActivityMembersInjector;

    private DaggerAboutUsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings({"LiteralClassName", "rawtypes"})
    private void initialize(final Builder builder) {
        // These providers store nothing; each get() asks AppComponent again.
        this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
        this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
        // MineNetApi is built from the Retrofit.Builder supplied by AppComponent.
        this.providesMineNetApiProvider =
            MineNetModule_ProvidesMineNetApiFactory.create(builder.mineNetModule, provideRetrofitProvider);
        // Must come after the providers it receives, or the injector would hold nulls.
        this.aboutActivityMembersInjector =
            AboutActivity_MembersInjector.create(getDataCacheProvider, providesMineNetApiProvider);
    }

    @Override
    public void inject(AboutActivity activity) {
        aboutActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private MineNetModule mineNetModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * A missing MineNetModule is replaced by a new one. A missing AppComponent makes build
         * throw IllegalStateException.
         */
        public AboutUsComponent build() {
            if (mineNetModule == null) {
                this.mineNetModule = new MineNetModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAboutUsComponent(this);
        }

        public Builder mineNetModule(MineNetModule mineNetModule) {
            // A null argument throws at once, not later at build.
            this.mineNetModule = Preconditions.checkNotNull(mineNetModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws at once, not later at build.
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
            // A null from AppComponent throws here at injection, so the activity never gets a null
            // field.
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
            // A null from AppComponent throws here, before MineNetApi is built from it.
            return Preconditions.checkNotNull(appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
