/*
 * Builds the dependency graph for the device contact screen and injects it into a
 * DeviceContactActivity. The Builder gathers an activity module, a base module and an app
 * component, and build() passes them to initialize(), which turns each into providers stored in
 * fields. The presenter factory takes those providers as inputs, and the activity's members
 * injector draws presenters from that factory when inject() is called. The RxHelper, JokeNetApi
 * and DaoSession providers cache their first value, so these objects are shared by everything this
 * component instance injects.
 */
package com.midezo.deviceinfo.activity.contact;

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

public final class DaggerDeviceContactComponent implements DeviceContactComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<DeviceContactPresenter> deviceContactPresenterProvider;

  private MembersInjector<DeviceContactActivity> deviceContactActivityMembersInjector;

  private DaggerDeviceContactComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives a provider field's current value, so every
   * provider must be assigned before the factory that uses it. Moving the presenter or injector
   * lines up would pass null providers into them.
   */
  private void initialize(final Builder builder) {

    // The view and lifecycle factories are not wrapped in DoubleCheck, so this component adds no
    // caching for them.
    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck keeps the first result, so one component instance hands the same RxHelper to
    // every consumer.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // The Retrofit builder comes from the app component on each get(). It is only fetched when the
    // cached net API provider below computes its first value.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);

    // The DaoSession factory gets the GreenDaoManager through the app component adapter, and
    // DoubleCheck caches the session once it has been built.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // The members injector passed here does nothing, so presenter setup relies only on the
    // constructor arguments listed after it.
    this.deviceContactPresenterProvider =
        DeviceContactPresenter_Factory.create(
            MembersInjectors.<DeviceContactPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    this.deviceContactActivityMembersInjector =
        DeviceContactActivity_MembersInjector.create(deviceContactPresenterProvider);
  }

  /**
   * Forwards to the members injector, which sets the activity's presenter from
   * deviceContactPresenterProvider.
   */
  @Override
  public void inject(DeviceContactActivity deviceAlarmActivity) {
    deviceContactActivityMembersInjector.injectMembers(deviceAlarmActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only baseModule is optional. For example, calling activityModule(m).appComponent(c).build()
     * creates a new BaseModule, but leaving out either m or c throws IllegalStateException naming
     * the missing type.
     */
    public DeviceContactComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceContactComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull rejects null in the setter itself, so a null module fails here with a
      // NullPointerException rather than later in build().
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
   * Adapts the app component's provideRetrofit() to the Provider interface. A null return throws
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
   * Same adapter pattern for the DataCache, which goes straight to the presenter factory without
   * caching.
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

  /**
   * Same adapter pattern for the GreenDaoManager, which feeds the cached DaoSession provider.
   */
  private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GreenDaoManagerProvider(AppComponent appComponent) {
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
