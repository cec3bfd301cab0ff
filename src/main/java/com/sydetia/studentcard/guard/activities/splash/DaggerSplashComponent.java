/*
 * Wires the splash screen's dependencies and fills SplashActivity's injected fields. Builder.build
 * checks that a SplashModule and an AppComponent were given, creating a default HomeBaseModule
 * when none was. The private constructor then runs initialize once to link the providers.
 * AppComponent getters, SplashModule factories and the HomeNetApi factory feed
 * SplashPresenter_Factory, and its provider, together with the DataCache provider, feeds the
 * SplashActivity injector that inject uses. Only the HomeNetApi provider is wrapped in
 * DoubleCheck, so that instance is created once per component and reused.
 */
package com.sydetia.studentcard.guard.activities.splash;

import com.sydetia.studentcard.guard.net.HomeBaseModule;
import com.sydetia.studentcard.guard.net.HomeBaseModule_ProvidesChatNetApiFactory;
import com.sydetia.studentcard.guard.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSplashComponent implements SplashComponent {
  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private Provider<SplashContract.View> providesViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<HomeNetApi> providesChatNetApiProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is handed by reference to the factories built after it, so
   * it must be assigned before any factory that takes it. Moving the presenter factory above the
   * HomeNetApi assignment, for example, would pass a null provider into it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    this.splashPresenterMembersInjector = SplashPresenter_MembersInjector.create();
    this.providesViewProvider = SplashModule_ProvidesViewFactory.create(builder.splashModule);
    this.providerLifecycleProvider =
        SplashModule_ProviderLifecycleProviderFactory.create(builder.splashModule);
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    // DoubleCheck caches the first HomeNetApi the module factory builds from AppComponent's
    // Retrofit.Builder, so later requests through this provider return that same instance.
    this.providesChatNetApiProvider =
        DoubleCheck.provider(
            HomeBaseModule_ProvidesChatNetApiFactory.create(
                builder.homeBaseModule, provideRetrofitProvider));
    this.getGreenDaoManagerProvider =
        new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            splashPresenterMembersInjector,
            providesViewProvider,
            providerLifecycleProvider,
            providesChatNetApiProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider);
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(getDataCacheProvider, splashPresenterProvider);
  }

  /**
   * Sets dataCache and presenter on the given activity; a null activity makes the injector throw
   * NullPointerException.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  public static final class Builder {
    private HomeBaseModule homeBaseModule;

    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * splashModule and appComponent have no default and throw IllegalStateException naming the
     * missing class, while a missing HomeBaseModule is simply constructed.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (homeBaseModule == null) {
        this.homeBaseModule = new HomeBaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    /**
     * Preconditions.checkNotNull makes a null argument fail here, at the setter, rather than later
     * in build.
     */
    public Builder homeBaseModule(HomeBaseModule homeBaseModule) {
      this.homeBaseModule = Preconditions.checkNotNull(homeBaseModule);
      return this;
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getDataCache to a Provider. Each get calls through again and throws
   * NullPointerException with the given message if the component returns null. The two classes
   * below follow the same pattern for provideRetrofit and getGreenDaoManager.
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
