/*
 * Wires the watch Wi-Fi setting screens with Dagger. The builder gathers the activity module, base
 * module and app component, the constructor runs initialize to build every provider once, and
 * inject fills either activity from a presenter provider. The view and lifecycle come from the
 * activity module; the data cache, GreenDAO manager and Retrofit builder come from the app
 * component; the RxHelper, DAO session and network API come from the base module. Both activities
 * share one presenter provider, which is not cached, so each injection gets its own presenter.
 */
package com.midezo.deviceinfo.activity.watch_wifi;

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

public final class DaggerWatchWifiSettingComponent implements WatchWifiSettingComponent {
  /**
   * Both injectors are built from the same presenter provider in initialize.
   */
  private MembersInjector<WatchWifiSettingActivity> watchWifiSettingActivityMembersInjector;

  private MembersInjector<NearWifiActivity> nearWifiActivityMembersInjector;

  /**
   * Each provider field is assigned once in initialize, which the constructor runs before any
   * inject call.
   */
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<WatchWifiSettingPresenter> watchWifiSettingPresenterProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private DaggerWatchWifiSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call captures the provider fields as they stand at that
   * moment. The GreenDAO manager and Retrofit providers must therefore be assigned before the DAO
   * session and network API that use them, and the presenter provider before the two injectors;
   * otherwise null would be passed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
    // DoubleCheck caches the first value, so one RxHelper, one DaoSession and one JokeNetApi are
    // shared by all injections through this component instance. The view and lifecycle providers
    // are not wrapped this way.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    this.getGreenDaoManagerProvider =
        new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
    // The arguments follow the presenter's constructor order: data cache, then DAO session, then
    // network API. The no-op injector means only constructor injection applies.
    this.watchWifiSettingPresenterProvider =
        WatchWifiSettingPresenter_Factory.create(
            MembersInjectors.<WatchWifiSettingPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getDataCacheProvider,
            provideDaoSessionProvider,
            provideNetApiProvider);
    this.watchWifiSettingActivityMembersInjector =
        WatchWifiSettingActivity_MembersInjector.create(watchWifiSettingPresenterProvider);
    this.nearWifiActivityMembersInjector =
        NearWifiActivity_MembersInjector.create(watchWifiSettingPresenterProvider);
  }

  /**
   * injectMembers sets the activity's injected members from the shared presenter provider.
   */
  @Override
  public void inject(WatchWifiSettingActivity WatchWifiSettingActivity) {
    watchWifiSettingActivityMembersInjector.injectMembers(WatchWifiSettingActivity);
  }

  @Override
  public void inject(NearWifiActivity NearWifiActivity) {
    nearWifiActivityMembersInjector.injectMembers(NearWifiActivity);
  }

  /**
   * Each setter rejects null through checkNotNull and returns the builder itself for chaining.
   */
  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public WatchWifiSettingComponent build() {
      // The activity module and app component have no default, so build throws an
      // IllegalStateException naming whichever one is missing. A missing base module is instead
      // created with its no-argument constructor.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWatchWifiSettingComponent(this);
    }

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
   * Adapts an AppComponent method into a Provider. Each get() calls the component again and throws
   * a NullPointerException with the given message if the result is null.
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
          appComponent.getDataCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Works the same way for the GreenDAO manager, which the DAO session provider is built from.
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

  /**
   * Forwards provideRetrofit, which yields a Retrofit.Builder rather than a Retrofit; the network
   * API factory takes this builder.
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
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
