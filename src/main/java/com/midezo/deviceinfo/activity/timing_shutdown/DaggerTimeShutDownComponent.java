/*
 * Dagger component that wires TimeShutDownActivity's presenter. The builder collects an
 * ActivityModule and an AppComponent, both mandatory, and a BaseModule, which is created if
 * absent. initialize turns them into a chain of providers, and inject passes the activity to a
 * members injector whose presenter provider pulls the view, lifecycle, RxHelper, DataCache,
 * DaoSession and JokeNetApi from those chains. Providers wrapped in DoubleCheck hand out one
 * instance per component; the rest call their factory or the AppComponent on every request.
 */
package com.midezo.deviceinfo.activity.timing_shutdown;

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

public final class DaggerTimeShutDownComponent implements TimeShutDownComponent {
  /**
   * Each field below holds one link of the dependency graph; all are set once in initialize and
   * never reassigned.
   */
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<TimeShutDownPresenter> timeShutDownPresenterProvider;

  private MembersInjector<TimeShutDownActivity> timeShutDownActivityMembersInjector;

  private DaggerTimeShutDownComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // View and lifecycle come straight from the activity module's factories, with no caching, so
    // each presenter creation asks the module again.
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
    // DoubleCheck memoizes: the first get runs the factory, and every later get on this component
    // returns that same RxHelper.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    // Assigned before the DaoSession factory below because that factory receives this field's
    // current value when it is created.
    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));
    // Same ordering reason: this Retrofit builder provider feeds the JokeNetApi factory in the
    // next statement.
    this.provideRetrofitProvider = new ProvideRetrofitProvider(builder.appComponent);
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(
                builder.baseModule, provideRetrofitProvider));
    // Not wrapped in DoubleCheck, so each get builds a new presenter; noOp means the presenter
    // gets no field injection of its own.
    this.timeShutDownPresenterProvider =
        TimeShutDownPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getDataCacheProvider,
            provideDaoSessionProvider,
            provideNetApiProvider);
    this.timeShutDownActivityMembersInjector =
        TimeShutDownActivity_MembersInjector.create(timeShutDownPresenterProvider);
  }

  @Override
  public void inject(TimeShutDownActivity timeShutDownActivity) {
    // Delegates to the members injector built in initialize, which sets the presenter through the
    // base-class injector.
    timeShutDownActivityMembersInjector.injectMembers(timeShutDownActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent have no defaults and fail fast with IllegalStateException;
     * only baseModule is created when absent.
     */
    public TimeShutDownComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTimeShutDownComponent(this);
    }

    public Builder baseModule(BaseModule baseModule) {
      // checkNotNull throws on null, so a setter can never clear a module back to null.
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
   * Adapts the AppComponent getter to a Provider. Nothing is cached, so every get calls the
   * component again, and a null result throws with the message below instead of passing null on.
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
   * Same adapter for GreenDaoManager, feeding the DaoSession factory.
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

  /**
   * Same adapter for the Retrofit.Builder that the JokeNetApi factory consumes.
   */
  private static class ProvideRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    ProvideRetrofitProvider(AppComponent appComponent) {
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
