/*
 * Assembles the dependency graph for UserDataActivity. A Builder collects an ActivityModule, an
 * AppComponent and an optional BaseModule, and initialize turns them into providers that inject
 * then uses to fill the activity's fields. Objects owned by the AppComponent (Retrofit builder,
 * Picasso, DataCache, GreenDaoManager) are fetched from it each time a provider is asked. The
 * RxHelper, network API and DaoSession are wrapped in DoubleCheck, so each is created once per
 * component instance. The presenter provider is not wrapped, so it combines those providers into a
 * fresh presenter on each request.
 */
package com.midezo.deviceinfo.activity.user_data;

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

public final class DaggerUserDataComponent implements UserDataComponent {
  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<UserDataPresenter> userDataPresenterProvider;

  private MembersInjector<UserDataActivity> userDataActivityMembersInjector;

  private DaggerUserDataComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call captures the provider objects it is given at that
   * moment. So provideRetrofitProvider must be set before provideNetApiProvider,
   * getGreenDaoManagerProvider before provideDaoSessionProvider, and every presenter input before
   * userDataPresenterProvider. Moving one of them later would hand a null provider to its
   * consumer.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck memoizes the first result, so every consumer within this component shares one
    // RxHelper, while a new component gets its own.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // Delegates to the AppComponent on every get without caching. If the AppComponent returns
    // null, checkNotNull throws a NullPointerException carrying this message.
    this.provideRetrofitProvider =
        new Provider<Retrofit.Builder>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit.Builder get() {
            return Preconditions.checkNotNull(
                appComponent.provideRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The network API is built once, from the Retrofit builder fetched on its first use, and then
    // reused for this component's lifetime.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(
                builder.baseModule, provideRetrofitProvider));

    this.getPicassoProvider =
        new Provider<Picasso>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                appComponent.getPicasso(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getDataCacheProvider =
        new Provider<DataCache>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataCache get() {
            return Preconditions.checkNotNull(
                appComponent.getDataCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getGreenDaoManagerProvider =
        new Provider<GreenDaoManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public GreenDaoManager get() {
            return Preconditions.checkNotNull(
                appComponent.getGreenDaoManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One DaoSession per component, derived from the GreenDaoManager the AppComponent supplies
    // when the session is first requested.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // The noOp members injector means nothing is injected into the presenter after construction.
    // It receives all of its dependencies through the factory.
    this.userDataPresenterProvider =
        UserDataPresenter_Factory.create(
            MembersInjectors.<UserDataPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getPicassoProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    // Besides the presenter, the activity receives the DataCache and GreenDaoManager directly,
    // taken from the same AppComponent-backed providers the presenter uses.
    this.userDataActivityMembersInjector =
        UserDataActivity_MembersInjector.create(
            userDataPresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
  }

  @Override
  public void inject(UserDataActivity userDataActivity) {
    // Each call fills the given activity's fields. Because the presenter provider is not memoized,
    // injecting two activities yields two separate presenters that share the cached RxHelper, API
    // and DaoSession.
    userDataActivityMembersInjector.injectMembers(userDataActivity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent must be set before this call, or it throws
     * IllegalStateException. A missing baseModule is replaced with a default new BaseModule().
     */
    public UserDataComponent build() {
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
      return new DaggerUserDataComponent(this);
    }

    public Builder baseModule(BaseModule baseModule) {
      // Null is rejected here with a NullPointerException rather than at build time. Calling a
      // setter again replaces the earlier value.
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
}
