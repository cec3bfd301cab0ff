/*
 * Wires LoveRewardActivity's presenter from three sources. ActivityModule supplies the view and
 * lifecycle provider, BaseModule supplies the RxHelper and network API, and AppComponent supplies
 * the Retrofit builder and DataCache. The Builder collects those sources and build() checks them.
 * The constructor then runs initialize once to chain the providers, so each presenter request
 * pulls its arguments through that chain. inject hands a presenter to the activity through the
 * members injector.
 */
package com.midezo.deviceinfo.activity.love_reward;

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

public final class DaggerLoveRewardComponent implements LoveRewardComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<LoveRewardPresenter> loveRewardPresenterProvider;

  private MembersInjector<LoveRewardActivity> loveRewardActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * ActivityModule or AppComponent.
   */
  private DaggerLoveRewardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is assigned before any later provider that takes it as an
   * argument: provideRetrofitProvider comes before provideNetApiProvider, and all five come before
   * the presenter provider that consumes them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck keeps the first result, so every presenter built by this component shares one
    // RxHelper. The view and lifecycle providers above are not wrapped and ask the module on each
    // get().
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // Adapts AppComponent.provideRetrofit() into a Provider that is only read when something asks
    // it for a value.
    this.provideRetrofitProvider =
        new AppComponentProvideRetrofitProvider(builder.appComponent);

    // Also wrapped in DoubleCheck, so the API object is built on first use and the same instance
    // is reused afterwards.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(
                builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider =
        new AppComponentGetDataCacheProvider(builder.appComponent);

    // Not wrapped, so each get() builds a new LoveRewardPresenter. Passing noOp means nothing
    // further is injected after the constructor runs.
    this.loveRewardPresenterProvider =
        LoveRewardPresenter_Factory.create(
            MembersInjectors.<LoveRewardPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider);

    this.loveRewardActivityMembersInjector =
        LoveRewardActivity_MembersInjector.create(loveRewardPresenterProvider);
  }

  /**
   * Each call assigns a freshly built presenter to the activity, because
   * loveRewardPresenterProvider is unscoped.
   */
  @Override
  public void inject(LoveRewardActivity activity) {
    loveRewardActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects modules before build(). Each setter rejects null through checkNotNull and returns the
   * same Builder, so calls can be chained.
   */
  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * ActivityModule and AppComponent are required, and a missing one throws IllegalStateException
     * naming its class. BaseModule is optional and defaults to a new BaseModule().
     */
    public LoveRewardComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoveRewardComponent(this);
    }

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
   * Reads AppComponent on every get() and throws NullPointerException with the given message if
   * provideRetrofit returns null.
   */
  private static class AppComponentProvideRetrofitProvider
      implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentProvideRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for DataCache. Nothing is cached here, so each presenter build asks AppComponent
   * again.
   */
  private static class AppComponentGetDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    AppComponentGetDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
