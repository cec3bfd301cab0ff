/*
 * Wires the dependency graph for the monitor screen: the Builder collects an ActivityModule, an
 * AppComponent and an optional BaseModule, initialize links their factories into providers, and
 * inject hands MonitorActivity a presenter built from them. The view and lifecycle come from the
 * activity module, the Retrofit builder and data cache from the parent AppComponent, and the
 * RxHelper and net API from the base module. Construction only links providers; no dependency is
 * created until inject asks for the presenter.
 */
package com.midezo.deviceinfo.activity.monitor_watch;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMonitorComponent implements MonitorComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<MonitorPresenter> monitorPresenterProvider;

  private MembersInjector<MonitorActivity> monitorActivityMembersInjector;

  private DaggerMonitorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any later provider that takes it as an
   * argument, such as provideRetrofitProvider before provideNetApiProvider and all five before
   * monitorPresenterProvider, since an unassigned field would be passed in as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
    // DoubleCheck keeps the first result, so every presenter this component builds shares one
    // RxHelper.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    // Also wrapped in DoubleCheck, so the net API factory runs at most once per component however
    // many presenters are made.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    // A no-op members injector fits because MonitorPresenter has no injected fields or methods,
    // only an injected constructor.
    this.monitorPresenterProvider =
        MonitorPresenter_Factory.create(
            MembersInjectors.<MonitorPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider);
    // The presenter provider is not cached, so each inject call builds a new MonitorPresenter.
    this.monitorActivityMembersInjector =
        MonitorActivity_MembersInjector.create(monitorPresenterProvider);
  }

  @Override
  public void inject(MonitorActivity activity) {
    monitorActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent are mandatory and throw IllegalStateException naming the
     * missing type; activityModule is checked first, so with both missing only it is reported. A
     * missing BaseModule is created with its no-argument constructor.
     */
    public MonitorComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMonitorComponent(this);
    }

    /**
     * Each setter rejects null at once through Preconditions.checkNotNull, so build never sees an
     * explicitly passed null.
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
   * Adapts the parent component's provideRetrofit method to a Provider; the call happens on each
   * get, not at construction, and a null return fails with NullPointerException instead of
   * entering the graph.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit
      implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      Retrofit.Builder provideRetrofit = appComponent.provideRetrofit();
      if (provideRetrofit == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provideRetrofit;
    }
  }

  /**
   * Same adapter for getDataCache, with the same null rule.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache
      implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      DataCache getDataCache = appComponent.getDataCache();
      if (getDataCache == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return getDataCache;
    }
  }
}
