/*
 * Wires a FollowFragment to its FollowPresenter. The Builder collects FollowModule,
 * NewMineNetModule and AppComponent, and initialize turns them into a fixed graph of Providers.
 * inject passes the fragment to a members injector that supplies the presenter. The presenter's
 * inputs are the view, the lifecycle provider, the net API, the data cache and the Rx helper. The
 * net API and the Rx helper are cached once per component. The other providers are asked again on
 * each request.
 */
package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.function.msg.base.NewMineNetModule;
import com.dorrelix.mine.function.msg.base.NewMineNetModule_ProvideRxUtilsFactory;
import com.dorrelix.mine.function.msg.base.NewMineNetModule_ProvidesNetApiFactory;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Instances are created only through Builder.build. The private constructor runs initialize once,
 * so the provider graph is fixed for the component's life.
 */
public final class DaggerFollowComponent implements FollowComponent {
  private Provider<MsgContract.IView> providesIViewProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<MsgRxHelper<FragmentEvent>> provideRxUtilsProvider;

  private Provider<FollowPresenter> followPresenterProvider;

  private MembersInjector<FollowFragment> followFragmentMembersInjector;

  /**
   * By this point build has checked that followModule and appComponent are non-null and has filled
   * in a default NewMineNetModule.
   */
  private DaggerFollowComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each provider must exist before a later one captures it. For example,
   * provideRetrofitProvider is created before the net API factory, and every input is created
   * before the presenter factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.providesIViewProvider = FollowModule_ProvidesIViewFactory.create(builder.followModule);
    this.providerLifecycleProvider =
        FollowModule_ProviderLifecycleProviderFactory.create(builder.followModule);
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    // DoubleCheck caches the first result, so every presenter built by this component shares one
    // MineNetApi.
    this.providesNetApiProvider =
        DoubleCheck.provider(
            NewMineNetModule_ProvidesNetApiFactory.create(
                builder.newMineNetModule, provideRetrofitProvider));
    // This is not wrapped, so every request calls appComponent.getDataCache() again.
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    // This is cached like the net API. All presenters from this component get the same
    // MsgRxHelper, and with it any lifecycle event set on it.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(NewMineNetModule_ProvideRxUtilsFactory.create(builder.newMineNetModule));
    // This is not wrapped in DoubleCheck, so no presenter is cached at this level. Each request
    // goes to FollowPresenter_Factory with the six inputs above.
    this.followPresenterProvider =
        FollowPresenter_Factory.create(
            MembersInjectors.<FollowPresenter>noOp(),
            providesIViewProvider,
            providerLifecycleProvider,
            providesNetApiProvider,
            getDataCacheProvider,
            provideRxUtilsProvider);
    this.followFragmentMembersInjector =
        FollowFragment_MembersInjector.create(followPresenterProvider);
  }

  /**
   * Delegates to the members injector, which fills the fragment's injected members from
   * followPresenterProvider.
   */
  @Override
  public void inject(FollowFragment followFragment) {
    followFragmentMembersInjector.injectMembers(followFragment);
  }

  public static final class Builder {
    private FollowModule followModule;

    private NewMineNetModule newMineNetModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * FollowModule and AppComponent are required and their absence throws IllegalStateException. A
     * missing NewMineNetModule is replaced by a new default instance.
     */
    public FollowComponent build() {
      if (followModule == null) {
        throw new IllegalStateException(FollowModule.class.getCanonicalName() + " must be set");
      }
      if (newMineNetModule == null) {
        this.newMineNetModule = new NewMineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFollowComponent(this);
    }

    /**
     * Each setter rejects null with a NullPointerException right away and returns the builder for
     * chaining. Setting a module twice keeps the last one.
     */
    public Builder followModule(FollowModule followModule) {
      this.followModule = Preconditions.checkNotNull(followModule);
      return this;
    }

    public Builder newMineNetModule(NewMineNetModule newMineNetModule) {
      this.newMineNetModule = Preconditions.checkNotNull(newMineNetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes AppComponent.getDataCache() as a Provider. Each get() calls the component again and
   * turns a null result into a NullPointerException.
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
   * Exposes AppComponent.provideRetrofit() as a Provider of Retrofit builders, with the same
   * per-call lookup and null check as DataCacheProvider.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
