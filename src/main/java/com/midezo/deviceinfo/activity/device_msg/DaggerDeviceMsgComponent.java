package com.midezo.deviceinfo.activity.device_msg;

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

/**
 * Dagger component that builds DeviceMsgPresenter and injects DeviceMsgActivity. Scoped values come
 * from BaseModule, and shared ones come from AppComponent.
 */
public final class DaggerDeviceMsgComponent implements DeviceMsgComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<DeviceMsgPresenter> deviceMsgPresenterProvider;

  private Provider<Picasso> getPicassoProvider;

  private MembersInjector<DeviceMsgActivity> deviceMsgActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already rejected missing modules and
   * supplied the default BaseModule.
   */
  private DaggerDeviceMsgComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view and lifecycle providers are not cached, so each injection asks ActivityModule
    // again.
    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck caches the first result, so one RxHelper instance is shared for this component's
    // lifetime.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // Retrofit.Builder comes from AppComponent; the net API built from it is cached below.
    this.provideRetrofitProvider = new RetrofitProvider(builder.appComponent);

    // Being cached, the net API reads the Retrofit.Builder from AppComponent only on its first
    // get, once per component.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    // Not cached, so each get calls AppComponent.getDataCache() again.
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    // Read only when the cached DaoSession is first built.
    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);

    // One DaoSession per component, derived from the app-wide GreenDaoManager.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // No members injection for the presenter; it receives everything through its constructor.
    this.getPicassoProvider = new PicassoProvider(builder.appComponent);

    // This factory is not wrapped in DoubleCheck, so each get builds a new DeviceMsgPresenter.
    this.deviceMsgPresenterProvider =
        DeviceMsgPresenter_Factory.create(
            MembersInjectors.<DeviceMsgPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getPicassoProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);


    // The activity and its presenter read the same DataCache provider, which calls AppComponent on
    // every get.
    this.deviceMsgActivityMembersInjector =
        DeviceMsgActivity_MembersInjector.create(deviceMsgPresenterProvider, getPicassoProvider);
  }

  /**
   * Each call injects a newly built presenter, so injecting twice replaces the first presenter.
   */
  @Override
  public void inject(DeviceMsgActivity deviceMsgActivity) {
    deviceMsgActivityMembersInjector.injectMembers(deviceMsgActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent are required; baseModule falls back to a new default
     * instance when it is not set.
     */
    public DeviceMsgComponent build() {
      // activityModule is checked before the default BaseModule is set, so a failed build leaves
      // baseModule untouched.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        // The default is stored on the builder, so a later build from the same builder reuses it.
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceMsgComponent(this);
    }

    public Builder baseModule(BaseModule baseModule) {
      // Null is rejected here, so a module cannot be cleared through these setters.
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
   * Adapts an AppComponent method to a Provider. A null return throws NullPointerException instead
   * of being passed on.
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

  /**
   * Like the other adapters, this one is not cached; every get asks AppComponent.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    PicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its result feeds the cached net API, so in practice it is asked once per component.
   */
  private static class RetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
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
