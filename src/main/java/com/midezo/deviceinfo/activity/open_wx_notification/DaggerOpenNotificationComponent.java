/*
 * Assembles the dependency graph for OpenWxNotificationActivity and injects it. The Builder
 * collects an ActivityModule, an optional BaseModule and an AppComponent, and build() checks them
 * before calling the private constructor. initialize() then turns them into providers. The view
 * and lifecycle come from ActivityModule, and RxHelper, the net API and the DaoSession come from
 * BaseModule, each of those three wrapped so it is created once per component. The Retrofit
 * builder, Picasso, DataCache and GreenDaoManager are pulled from AppComponent through small
 * adapter classes. These feed the presenter factory, and inject() hands the activity to a members
 * injector that receives the presenter, DataCache and GreenDaoManager providers.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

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

@SuppressWarnings("unchecked")
public final class DaggerOpenNotificationComponent implements OpenNotificationComponent {
  /**
   * Wrapped in DoubleCheck, so one RxHelper is shared by every presenter this component builds.
   */
  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  /**
   * Built once per component from the Retrofit.Builder obtained through AppComponent.
   */
  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  /**
   * Built once per component from the GreenDaoManager supplied by AppComponent.
   */
  private Provider<DaoSession> provideDaoSessionProvider;

  /**
   * Unscoped: each get() constructs a fresh presenter.
   */
  private Provider<OpenNotificationWxPresenter> openNotificationWxPresenterProvider;

  private MembersInjector<OpenWxNotificationActivity> openWxNotificationActivityMembersInjector;

  /**
   * Reached only through Builder.build(), after the required inputs have been checked.
   */
  private DaggerOpenNotificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private void initialize(final Builder builder) {

    // Not wrapped in DoubleCheck, so each request goes back to the module.
    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // The AppComponent adapters forward every get() to the app component and cache nothing
    // themselves.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getPicassoProvider = new com_lk_baselibrary_dagger_AppComponent_getPicasso(builder.appComponent);

    this.getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    this.getGreenDaoManagerProvider = new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);

    this.provideDaoSessionProvider =
        DoubleCheck.provider(BaseModule_ProvideDaoSessionFactory.create(builder.baseModule, getGreenDaoManagerProvider));

    // The no-op members injector means the presenter receives everything through its constructor,
    // and the argument order here must match the factory's create() signature.
    this.openNotificationWxPresenterProvider =
        OpenNotificationWxPresenter_Factory.create(
            MembersInjectors.<OpenNotificationWxPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getPicassoProvider, getDataCacheProvider, provideDaoSessionProvider);

    // Because the presenter provider is unscoped, the activity receives a newly built presenter on
    // each injection.
    this.openWxNotificationActivityMembersInjector =
        OpenWxNotificationActivity_MembersInjector.create(
            openNotificationWxPresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
  }

  /**
   * Each call fills the activity's injected members. Calling it twice on one activity builds a
   * second presenter.
   */
  @Override
  public void inject(OpenWxNotificationActivity activity) {
    openWxNotificationActivityMembersInjector.injectMembers(activity);
  }

  /**
   * activityModule and appComponent are required. baseModule is optional and defaults to a new
   * BaseModule() inside build().
   */
  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in this order, so a missing ActivityModule is reported before a missing
     * AppComponent. Both failures throw IllegalStateException naming the canonical class.
     */
    public OpenNotificationComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOpenNotificationComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull, so a null never reaches
     * build(). Each returns this so calls can be chained.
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
   * Adapts an AppComponent accessor to a Provider. A null result fails with the quoted message
   * instead of propagating into the graph.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for DataCache, which both the presenter factory and the activity injector
   * consume.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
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

  /**
   * Same adapter pattern for Picasso, used only by the presenter factory.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getPicasso implements Provider<Picasso> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getPicasso(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Retrofit.Builder that BaseModule turns into the net API.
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
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
