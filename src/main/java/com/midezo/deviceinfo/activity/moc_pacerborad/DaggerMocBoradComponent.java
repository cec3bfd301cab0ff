/*
 * Builds the objects the ranking board screen needs and injects them into its activity. The
 * Builder collects an activity module, an optional base module and the app-wide AppComponent, and
 * build() passes itself to initialize(), which wires the providers in dependency order. The
 * Retrofit builder, data cache and database manager are fetched from the AppComponent through
 * small adapter providers. The Rx helper, network API and DAO session are wrapped in DoubleCheck,
 * so each is created once per component. inject() then hands the presenter, cache and database
 * manager to the activity through the members injector.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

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

/**
 * Every provider field is set once in initialize and never reassigned. The presenter provider is
 * not wrapped in DoubleCheck, so each inject call builds a new presenter, while the
 * DoubleCheck-wrapped providers are shared across calls.
 */
public final class DaggerMocBoradComponent implements MocBoradComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<MocBoradPresenter> mocBoradPresenterProvider;

  private MembersInjector<MocBoradActivity> mocBoradActivityMembersInjector;

  private DaggerMocBoradComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view and lifecycle providers are not wrapped in DoubleCheck, so every get() goes back to
    // the activity module.
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // This has to be assigned before provideNetApiProvider, which takes it as its second argument;
    // the assignments below follow the order in which providers depend on each other.
    this.provideRetrofitProvider =
        new AppComponentRetrofitProvider(builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider =
        new AppComponentDataCacheProvider(builder.appComponent);

    this.getGreenDaoManagerProvider =
        new AppComponentGreenDaoManagerProvider(builder.appComponent);

    // This depends on getGreenDaoManagerProvider, so that one must already be assigned here.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
                BaseModule_ProvideDaoSessionFactory.create(
                    builder.baseModule, getGreenDaoManagerProvider));

    // With MembersInjectors.noOp, nothing is injected into the presenter's fields after it is
    // built. The six providers feed its constructor in the order the factory expects.
    this.mocBoradPresenterProvider =
        com.midezo.deviceinfo.activity.moc_pacerborad.MocBoradPresenter_Factory.create(
            MembersInjectors.<MocBoradPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    // The activity's cache and database manager come directly from the AppComponent adapters, not
    // through the presenter.
    this.mocBoradActivityMembersInjector =
        MocBoradActivity_MembersInjector.create(
            mocBoradPresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
  }

  @Override
  public void inject(MocBoradActivity activity) {
    mocBoradActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent are required, and a missing one throws
     * IllegalStateException. Only baseModule gets a default, a new BaseModule built with no
     * arguments.
     */
    public MocBoradComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMocBoradComponent(this);
    }

    /**
     * Each setter rejects null at once through Preconditions.checkNotNull, rather than waiting for
     * build().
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
   * Adapts the AppComponent's provideRetrofit method to a Provider. get() calls it every time and
   * caches nothing, and a null result fails with NullPointerException.
   */
  private static class AppComponentRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the data cache: every get() asks the AppComponent again and rejects
   * null.
   */
  private static class AppComponentDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    AppComponentDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the database manager, which feeds both the DAO session and the
   * activity's greenDaoManager field.
   */
  private static class AppComponentGreenDaoManagerProvider
      implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    AppComponentGreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
