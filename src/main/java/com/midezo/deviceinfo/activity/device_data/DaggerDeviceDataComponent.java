/*
 * Builds the object graph that gives a DeviceDataActivity its presenter. The Builder collects an
 * ActivityModule, an optional BaseModule and the AppComponent. The constructor then wires a chain
 * of providers in initialize: app-wide objects come from the AppComponent through small adapter
 * providers, and per-activity objects come from the two modules. The presenter provider takes
 * eight of these providers, and inject passes the activity to the resulting members injector. The
 * component must be built and inject called before anything reads the activity's presenter.
 */
package com.midezo.deviceinfo.activity.device_data;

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
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerDeviceDataComponent implements DeviceDataComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DeviceDataPresenter> deviceDataPresenterProvider;

  private MembersInjector<DeviceDataActivity> deviceDataActivityMembersInjector;

  private DaggerDeviceDataComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each provider is stored before it is passed to a later factory,
   * so moving the GreenDaoManager provider below the DaoSession factory, for example, would hand
   * that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck memoizes, so the RxHelper, DaoSession and JokeNetApi are each created once per
    // component and shared by every presenter it supplies. The view, lifecycle and app-component
    // providers are not wrapped, so they are asked again on each get.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.getPicassoProvider = new AppComponentPicassoProvider(builder.appComponent);

    this.getGreenDaoManagerProvider = new AppComponentGreenDaoManagerProvider(builder.appComponent);

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    this.getDataCacheProvider = new AppComponentDataCacheProvider(builder.appComponent);

    this.provideRetrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    // This provider is not wrapped in DoubleCheck, so the presenter is not cached by the
    // component. The members injector passed in is a no-op one that does nothing to the presenter.
    this.deviceDataPresenterProvider =
        DeviceDataPresenter_Factory.create(
            MembersInjectors.<DeviceDataPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getPicassoProvider,
            provideDaoSessionProvider,
            getDataCacheProvider,
            provideNetApiProvider);

    this.deviceDataActivityMembersInjector =
        DeviceDataActivity_MembersInjector.create(deviceDataPresenterProvider);
  }

  /**
   * Only the presenter is injected into the given activity, through the members injector built at
   * the end of initialize.
   */
  @Override
  public void inject(DeviceDataActivity activity) {
    deviceDataActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent have no default and must be set, or build throws
     * IllegalStateException naming the missing type. A missing BaseModule is replaced with a new
     * default instance.
     */
    public DeviceDataComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceDataComponent(this);
    }

    /**
     * Passing null to any of the three setters fails at once with a NullPointerException from
     * Preconditions, rather than later at build.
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
   * Adapter that reads Picasso from the AppComponent on every get. The other three nested
   * providers follow the same pattern for their own types.
   */
  private static class AppComponentPicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    AppComponentPicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      // A null from the AppComponent becomes a NullPointerException with this message instead of
      // being injected.
      return Preconditions.checkNotNull(
          appComponent.getPicasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentGreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    AppComponentGreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    AppComponentDataCacheProvider(AppComponent appComponent) {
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
   * Supplies the Retrofit.Builder that BaseModule turns into the memoized JokeNetApi.
   */
  private static class AppComponentRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitProvider(AppComponent appComponent) {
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
