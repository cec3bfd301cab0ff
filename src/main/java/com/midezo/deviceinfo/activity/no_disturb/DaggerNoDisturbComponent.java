/*
 * Builds the dependency graph for the do-not-disturb screen and injects its presenter. The Builder
 * collects an activity module, an optional base module and the app-level component. initialize
 * then wires providers so the presenter's constructor gets the view, the lifecycle provider, an
 * RxHelper, a net API built from the app's Retrofit builder, and the app's DataCache. inject hands
 * the presenter provider to the members injector, which sets it on the activity. The RxHelper and
 * net API are memoized per component instance; the other providers are not cached here.
 */
package com.midezo.deviceinfo.activity.no_disturb;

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

public final class DaggerNoDisturbComponent implements NoDisturbComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new NoDisturbPresenter with whatever the
   * other providers return at that moment.
   */
  private Provider<NoDisturbPresenter> noDisturbPresenterProvider;

  private MembersInjector<NoDisturbActivity> noDisturbActivityMembersInjector;

  /**
   * Private, so build() is the only way in, and it has already checked the required modules.
   */
  private DaggerNoDisturbComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
    // DoubleCheck memoizes: the first get() calls the module and later calls return that same
    // RxHelper for the life of this component.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    // Adapter that forwards each get() to AppComponent.provideRetrofit(); see the nested class
    // below.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    // The no-op members injector means the presenter gets all its dependencies through the
    // constructor, with no field injection afterward.
    this.noDisturbPresenterProvider =
        NoDisturbPresenter_Factory.create(
            MembersInjectors.<NoDisturbPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider);
    this.noDisturbActivityMembersInjector =
        NoDisturbActivity_MembersInjector.create(noDisturbPresenterProvider);
  }

  /**
   * Each call runs the injector, which asks the presenter provider for a new presenter and stores
   * it on the activity.
   */
  @Override
  public void inject(NoDisturbActivity activity) {
    noDisturbActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private BaseModule baseModule;

    private Builder() {}

    /**
     * activityModule and appComponent are required and fail with IllegalStateException naming the
     * missing type; baseModule falls back to a new BaseModule(). For example,
     * builder().appComponent(c).build() with no activity module throws here.
     */
    public NoDisturbComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoDisturbComponent(this);
    }

    /**
     * A null argument fails right away through checkNotNull, not later in build(); each setter
     * returns this for chaining.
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
   * Calls appComponent.getDataCache() on every get(), without caching; a null result becomes a
   * NullPointerException carrying the message below.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache
      implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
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
   * Same forwarding for the Retrofit builder. The net API provider that consumes it is memoized,
   * so its result is reused within one component.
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
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
