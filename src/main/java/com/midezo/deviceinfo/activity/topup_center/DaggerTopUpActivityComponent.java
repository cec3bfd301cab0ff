/*
 * Dependency graph for TopUpActivity. The Builder takes a required ActivityModule and AppComponent
 * and an optional BaseModule, which is created if absent. initialize wires providers from these
 * into a presenter factory and the activity's members injector. The RxHelper and JokeNetApi
 * providers are wrapped in DoubleCheck, so each component instance makes only one of each, while
 * the view, lifecycle provider and presenter are obtained fresh on each request. The Retrofit
 * builder and DataCache come from AppComponent through the two nested provider classes.
 */
package com.midezo.deviceinfo.activity.topup_center;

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

@SuppressWarnings("unchecked")
public final class DaggerTopUpActivityComponent implements TopUpActivityComponent {
  private Provider<DataCache> getDataCacheProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<TopUpActivityPresenter> topUpActivityPresenterProvider;

  private MembersInjector<TopUpActivity> topUpActivityMembersInjector;

  private DaggerTopUpActivityComponent(Builder builder) {
    // All providers are wired eagerly when the component is built, but the objects themselves are
    // created only when an injection asks for them.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The view and lifecycle provider both come from the same ActivityModule, so they always refer
    // to the activity that supplied that module.
    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
    // DoubleCheck memoizes the first result in a thread-safe way, so every presenter made by this
    // component shares one RxHelper.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    // Must be assigned before the net API factory below is created, because that factory captures
    // this provider reference when it is constructed.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(
                builder.baseModule, provideRetrofitProvider));
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    // This factory is not wrapped in DoubleCheck, so each inject call builds a new presenter. The
    // no-op members injector means no field injection is done on the presenter itself.
    this.topUpActivityPresenterProvider =
        TopUpActivityPresenter_Factory.create(
            MembersInjectors.<TopUpActivityPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider);
    this.topUpActivityMembersInjector =
        TopUpActivity_MembersInjector.create(topUpActivityPresenterProvider);
  }

  @Override
  public void inject(TopUpActivity activity) {
    // Sets the activity's injected members, including a presenter built at this point.
    topUpActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * ActivityModule and AppComponent must be supplied before build, or it throws
     * IllegalStateException naming the missing type. BaseModule falls back to a new default
     * instance.
     */
    public TopUpActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopUpActivityComponent(this);
    }

    public Builder baseModule(BaseModule baseModule) {
      // checkNotNull rejects a null argument right away, so a null can never reach build and be
      // mistaken for an unset module.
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
   * Adapts AppComponent's getDataCache to a Provider and asks AppComponent again on every get.
   */
  private static class DataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    DataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      // A null result throws at once with this message, instead of passing null into the
      // presenter.
      return Preconditions.checkNotNull(
          appComponent.getDataCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Each get asks AppComponent again, and only the DoubleCheck around the net API factory
      // makes the Retrofit builder be used once per component.
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
