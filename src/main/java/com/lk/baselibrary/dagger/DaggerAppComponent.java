package com.lk.baselibrary.dagger;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires the application graph from AppModule and NetModule; the singletons are cached with
 * DoubleCheck, the Retrofit builder is made anew on each request.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<MyApplication> providesApplicationProvider;

  private Provider<GreenDaoManager> provideGreenDaoManagerProvider;

  private Provider<DataCache> provideDataCacheProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignment order matters because each factory captures a provider field as it is at that
    // moment. So providesApplicationProvider and provideGreenDaoManagerProvider must be set before
    // the factories that take them.
    this.providesApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));
    this.provideGreenDaoManagerProvider =
        DoubleCheck.provider(AppModule_ProvideGreenDaoManagerFactory.create(builder.appModule));
    // Takes the cached GreenDaoManager provider, so DataCache and getGreenDaoManager() share one
    // manager instance.
    this.provideDataCacheProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataCacheFactory.create(builder.appModule, provideGreenDaoManagerProvider));
    this.providePicassoProvider =
        DoubleCheck.provider(
            AppModule_ProvidePicassoFactory.create(builder.appModule, providesApplicationProvider));
    // Not wrapped in DoubleCheck, so each provideRetrofit() call yields a fresh builder with its
    // own OkHttpClient, and a base URL set by one caller never reaches another.
    this.provideRetrofitProvider = NetModule_ProvideRetrofitFactory.create(builder.netModule);
  }

  @Override
  public MyApplication providesApplication() {
    return providesApplicationProvider.get();
  }

  @Override
  public DataCache getDataCache() {
    return provideDataCacheProvider.get();
  }

  @Override
  public GreenDaoManager getGreenDaoManager() {
    return provideGreenDaoManagerProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    return providePicassoProvider.get();
  }

  @Override
  public Retrofit.Builder provideRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {}

    public AppComponent build() {
      // AppModule has no default and is required; a missing NetModule is replaced by a new one.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected here at the setter, not later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
