/*
 * Builds the dependency graph that injects AddDeviceMsgActivity. The Builder collects an
 * ActivityModule, an AppComponent and a BaseModule, and the constructor wires a Provider for each
 * binding. inject then hands the activity to a members injector created with the presenter
 * provider. The presenter is assembled from three sources: activity-level bindings (view,
 * lifecycle provider), BaseModule singletons (RxHelper, DaoSession, JokeNetApi), and objects read
 * from the parent AppComponent through the small adapter classes at the bottom. build() must
 * succeed before inject can be called, and each component instance keeps its own cached
 * singletons.
 */
package com.midezo.adddevice.activity.add_device;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.adddevice.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideDaoSessionFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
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

public final class DaggerAddDeviceMsgComponent implements AddDeviceMsgComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<AddDeviceMsgPresenter> addDeviceMsgPresenterProvider;

  private MembersInjector<AddDeviceMsgActivity> addDeviceMsgActivityMembersInjector;

  private DaggerAddDeviceMsgComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each create call captures the provider
   * fields it is given, and a field still null here would be captured as null. For example, the
   * DaoSession provider is built after the GreenDaoManager adapter, and the net API after the
   * Retrofit adapter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view and lifecycle bindings are not wrapped in DoubleCheck, so each get goes back to the
    // ActivityModule method.
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck caches the first RxHelper made, so every presenter from this component shares
    // one instance; the DaoSession and JokeNetApi bindings below are cached the same way.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(
            BaseModule_ProvideRxUtilsFactory.create(
                builder.baseModule));

    // AppComponent-backed bindings are adapters that call the parent component on every get rather
    // than caching the result.
    this.getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    this.getGreenDaoManagerProvider = new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    this.provideRetrofitProvider = new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(
                builder.baseModule, provideRetrofitProvider));

    // Each get builds a fresh presenter by constructor injection only; the no-op members injector
    // means no fields are injected afterward.
    this.addDeviceMsgPresenterProvider =
        AddDeviceMsgPresenter_Factory.create(
            MembersInjectors.<AddDeviceMsgPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getDataCacheProvider,
            provideDaoSessionProvider,
            provideNetApiProvider);

    this.addDeviceMsgActivityMembersInjector =
        AddDeviceMsgActivity_MembersInjector.create(addDeviceMsgPresenterProvider);
  }

  /**
   * Delegates to the members injector, which was created with the presenter provider above.
   */
  @Override
  public void inject(AddDeviceMsgActivity activity) {
    addDeviceMsgActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private BaseModule baseModule;

    private Builder() {}

    /**
     * A missing ActivityModule or AppComponent throws IllegalStateException naming the class. A
     * missing BaseModule is instead replaced by a new default one, so callers may skip
     * baseModule(...).
     */
    public AddDeviceMsgComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddDeviceMsgComponent(this);
    }

    /**
     * Each setter rejects null at once through Preconditions.checkNotNull, so a null argument
     * fails here with a NullPointerException rather than later at build().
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
   * Exposes AppComponent.provideRetrofit as a Provider, and get throws NullPointerException with
   * the message below if the parent returns null. The two adapters that follow do the same for
   * getGreenDaoManager and getDataCache.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
