/*
 * Implements AwardComponent by wiring all providers once in initialize and then using them on each
 * inject call. The Builder requires an ActivityModule and an AppComponent, and creates a
 * BaseModule when none was set; initialize reads these three from it. Providers are built in
 * dependency order, each passed into the next. The Retrofit builder feeds the network API, and the
 * GreenDao manager feeds the DaoSession. The six presenter inputs feed AwardPresenter_Factory,
 * which in turn feeds the activity's members injector. Objects drawn from AppComponent are checked
 * for null each time they are requested.
 */
package com.midezo.deviceinfo.activity.award;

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

public final class DaggerAwardComponent implements AwardComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<AwardPresenter> awardPresenterProvider;

  private MembersInjector<AwardActivity> awardActivityMembersInjector;

  private DaggerAwardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
      return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
      // The ActivityModule factories are used unwrapped, so each request for the view or lifecycle
      // provider goes back to the module's factory.
      this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);
      this.providerLifecycleProvider =
              ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
      // DoubleCheck memoizes: the first get builds the RxHelper, and every later get through this
      // component returns that same instance, even across threads.
      this.provideRxUtilsProvider =
              DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
      // This provider asks AppComponent for the Retrofit builder on each request. The network API
      // built from it is memoized, though, so that API's factory runs at most once per component.
      this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
      this.provideNetApiProvider =
              DoubleCheck.provider(
                      BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
      // Not memoized: each request calls AppComponent again, so whether the DataCache and
      // GreenDaoManager are shared is up to AppComponent.
      this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
      this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);
      this.provideDaoSessionProvider =
              DoubleCheck.provider(
                      BaseModule_ProvideDaoSessionFactory.create(
                              builder.baseModule, getGreenDaoManagerProvider));
      // Left unscoped, so each get builds a new AwardPresenter from the shared and unshared inputs
      // above. It must come after all six of them, because create receives them as arguments.
      this.awardPresenterProvider =
              AwardPresenter_Factory.create(
                      MembersInjectors.<AwardPresenter>noOp(),
                      provideViewProvider,
                      providerLifecycleProvider,
                      provideRxUtilsProvider,
                      provideNetApiProvider,
                      getDataCacheProvider,
                      provideDaoSessionProvider);
      // Created last, because it needs the presenter provider built just above.
      this.awardActivityMembersInjector = AwardActivity_MembersInjector.create(awardPresenterProvider);
  }

  @Override
  public void inject(AwardActivity activity) {
      // The activity must not be null; the injector throws NullPointerException for null.
      awardActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
      private ActivityModule activityModule;

      private BaseModule baseModule;

      private AppComponent appComponent;

      private Builder() {
      }

      /**
       * Throws IllegalStateException naming the missing type when ActivityModule or AppComponent
       * was not set. A missing BaseModule is replaced by a new default one, so
       * builder().activityModule(m).appComponent(c).build() succeeds.
       */
      public AwardComponent build() {
          if (activityModule == null) {
              throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
          }
          if (baseModule == null) {
              this.baseModule = new BaseModule();
          }
          if (appComponent == null) {
              throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
          }
          return new DaggerAwardComponent(this);
      }

      /**
       * Each setter rejects null at once through Preconditions.checkNotNull, so build only ever
       * meets fields that were never set, not ones set to null.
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
   * Adapts AppComponent's getter to a Provider; if the getter returns null, get throws
   * NullPointerException with the given message.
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
   * Same adapter for the DataCache getter, with the same null check on every get.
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
   * Same adapter for AppComponent.provideRetrofit, read again on each get and never stored.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
      private final AppComponent appComponent;

      RetrofitBuilderProvider(AppComponent appComponent) {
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
