/*
 * Builds the object graph for the member management screen. It turns the required ActivityModule
 * and AppComponent, plus an optional BaseModule, into providers and chains them into a provider
 * for MemberManagerPresenter, which then fills any activity passed to inject. initialize must
 * create each provider before any provider that takes it as input, so the Retrofit builder comes
 * before the network API and the GreenDao manager before the DAO session. Providers wrapped in
 * DoubleCheck hand out one cached instance for the life of the component; the others produce a
 * value on every get.
 */
package com.midezo.deviceinfo.member_manager;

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
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerMemberManagerComponent implements MemberManagerComponent {
  private MembersInjector<MemberManagerActivity> memberManagerActivityMembersInjector;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<MemberManagerPresenter> memberManagerPresenterProvider;

  /**
   * Reached only through Builder.build, after the required parts have been checked.
   */
  private DaggerMemberManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The view and lifecycle providers are not cached and read from the activity module on each
    // request.
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck caches the first result, so every presenter from this component shares one
    // RxHelper; the network API and DAO session below work the same way.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.provideRetrofitProvider =
        new Factory<Retrofit.Builder>() {
          // Each of these adapters asks the app component again on every get and rejects a null
          // result with a NullPointerException instead of passing it on.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit.Builder get() {
            return Preconditions.checkNotNull(
                appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider =
        new Factory<DataCache>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataCache get() {
            return Preconditions.checkNotNull(
                appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getGreenDaoManagerProvider =
        new Factory<GreenDaoManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public GreenDaoManager get() {
            return Preconditions.checkNotNull(
                appComponent.getGreenDaoManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // This provider is not cached, so each get constructs a new presenter; the no-op members
    // injector means the presenter receives nothing beyond its constructor arguments.
    this.memberManagerPresenterProvider =
        MemberManagerPresenter_Factory.create(
            MembersInjectors.<MemberManagerPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    this.memberManagerActivityMembersInjector =
        MemberManagerActivity_MembersInjector.create(memberManagerPresenterProvider);
  }

  /**
   * Fills the activity's presenter through the injector built in initialize, which rejects a null
   * activity.
   */
  @Override
  public void inject(MemberManagerActivity activity) {
    memberManagerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * ActivityModule and AppComponent have no default and must be set before build, or an
     * IllegalStateException names the missing one; BaseModule falls back to a new instance.
     */
    public MemberManagerComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMemberManagerComponent(this);
    }

    /**
     * Each setter refuses null at once, so an explicit null fails here rather than later in build.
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
}
