/*
 * Wires the dependencies for StepActivity by building one chain of Provider objects in initialize
 * and handing its end points to a members injector. Values owned by the application come from the
 * AppComponent through three small Provider adapters that ask the component on each call. Values
 * from ActivityModule and BaseModule come from module factories, and the RxHelper, net API and
 * DaoSession providers are wrapped in DoubleCheck so that each is built at most once per
 * component. Callers must go through Builder, which needs an ActivityModule and an AppComponent,
 * before calling inject.
 */
package com.midezo.deviceinfo.activity.step;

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

public final class DaggerStepComponent implements StepComponent {
  /**
   * Each Provider field is set once in initialize and never reassigned; they are read only while
   * building later providers and the members injector.
   */
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<StepPersenter> stepPersenterProvider;

  private MembersInjector<StepActivity> stepActivityMembersInjector;

  /**
   * Private so that only Builder.build can create an instance, after it has checked the required
   * modules and filled in a default BaseModule.
   */
  private DaggerStepComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments must stay in this order, because a provider has to exist before it is passed
   * to a factory that depends on it. For example, provideRetrofitProvider is needed by the net API
   * factory and getGreenDaoManagerProvider by the DaoSession factory, and the presenter factory
   * needs six earlier providers; moving one below its user would pass null into that factory.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck memoizes the first value it gets, so one RxHelper is shared by every consumer of
    // this component instance; the view and lifecycle providers above are not wrapped this way.
    this.provideRxUtilsProvider =
            DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.provideRetrofitProvider = new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider =new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    this.getGreenDaoManagerProvider = new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // The presenter provider is not wrapped in DoubleCheck, so this component keeps no cached
    // presenter. The no-op members injector means no field injection happens on the presenter
    // beyond what its factory receives.
    this.stepPersenterProvider =
            StepPersenter_Factory.create(
                MembersInjectors.<StepPersenter>noOp(),
                provideViewProvider,
                providerLifecycleProvider,
                provideRxUtilsProvider,
                provideNetApiProvider,
                getDataCacheProvider,
                provideDaoSessionProvider);

    this.stepActivityMembersInjector =
            StepActivity_MembersInjector.create(stepPersenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);

  }

  @Override
  public void inject(StepActivity activity) {
    // Fills the activity's injected members from the presenter, DataCache and GreenDaoManager
    // providers, so it must run before the activity touches the presenter or its cache.
    stepActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;


    private Builder() {}

    /**
     * activityModule and appComponent have no default and throw IllegalStateException when unset.
     * baseModule falls back to a fresh BaseModule, so calling baseModule(...) is optional.
     */
    public StepComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStepComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull rejects a null module right away with a NullPointerException rather than
      // letting build report it as missing.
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
   * Each get asks the AppComponent again, with no caching here. A null from the component throws
   * NullPointerException with the given message instead of passing null on to the injected field.
   */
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
}
