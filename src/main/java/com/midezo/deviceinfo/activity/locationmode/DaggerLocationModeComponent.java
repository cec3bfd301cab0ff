/*
 * Builds the object graph for the location-mode screen from an ActivityModule, a BaseModule and an
 * AppComponent. initialize chains the providers into a LocationModePresenter factory and a members
 * injector. That injector gives LocationModeActivity its presenter, GreenDaoManager and DataCache.
 * DataCache, GreenDaoManager and Retrofit.Builder are fetched from the AppComponent on each
 * request. The Rx helper and net API are built once per component. The view, lifecycle provider
 * and presenter providers are not wrapped in DoubleCheck.
 */
package com.midezo.deviceinfo.activity.locationmode;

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
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLocationModeComponent implements LocationModeComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() goes through LocationModePresenter_Factory again
   * instead of reusing one presenter.
   */
  private Provider<LocationModePresenter> locationModePresenterProvider;

  private MembersInjector<LocationModeActivity> locationModeActivityMembersInjector;

  private DaggerLocationModeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider references passed at that moment. Every dependency must
   * therefore be assigned before the factory that takes it, or it would be captured as null.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
    // The Rx helper is assigned before the net API here. This order does not matter, because
    // neither factory takes the other.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    this.provideRetrofitProvider =
        new AppComponentProvideRetrofitProvider(builder.appComponent);
    this.provideNetApiProvider =
        DoubleCheck.provider(BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
    this.getDataCacheProvider =
        new AppComponentDataCacheProvider(builder.appComponent);
    this.getGreenDaoManagerProvider =
        new AppComponentGreenDaoManagerProvider(builder.appComponent);
    // noOp means nothing is injected into the presenter's fields. All six dependencies go to its
    // factory instead, in this order: view, lifecycle provider, Rx helper, net API, data cache,
    // GreenDaoManager.
    this.locationModePresenterProvider =
        LocationModePresenter_Factory.create(
            MembersInjectors.<LocationModePresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider);
    // The activity receives this same presenter provider, so its presenter is built from this
    // component's ActivityModule view and lifecycle provider.
    this.locationModeActivityMembersInjector =
        LocationModeActivity_MembersInjector.create(
            locationModePresenterProvider, getGreenDaoManagerProvider, getDataCacheProvider);
  }

  @Override
  public void inject(LocationModeActivity locationModeActivity) {
    locationModeActivityMembersInjector.injectMembers(locationModeActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only BaseModule has a default. A missing ActivityModule or AppComponent throws
     * IllegalStateException, checked in that order, so with both missing the message names
     * ActivityModule.
     */
    public LocationModeComponent build() {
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
      return new DaggerLocationModeComponent(this);
    }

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
   * Each of the AppComponent adapters below calls the AppComponent on every get(), and throws
   * NullPointerException if the call returns null.
   */
  private static class AppComponentProvideRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentProvideRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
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
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * GreenDaoManager needs its own adapter because both the presenter and the activity receive it
   * through this provider.
   */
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
}
