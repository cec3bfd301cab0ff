/*
 * Wires the JuPhoon video activity and its presenter from an ActivityModule (view, lifecycle), a
 * BaseModule (Rx helper, network API, DAO session) and an AppComponent (Retrofit builder, data
 * cache, GreenDao manager). Builder gathers the modules, build() validates them, and the private
 * constructor links the providers once in initialize. inject() then fills the activity with a new
 * presenter plus its own DataCache and GreenDaoManager. Providers wrapped in DoubleCheck hold one
 * instance per component, while the others are asked again on every get().
 */
package com.midezo.deviceinfo.activity.video_call.juphoon;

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

public final class DaggerJuPhoonVideoComponent implements JuPhoonVideoComponent {
  /**
   * Memoized through DoubleCheck, so all presenters of this component share one JokeNetApi.
   */
  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  /**
   * Unscoped, so each get() constructs a fresh presenter.
   */
  private Provider<JuPhoonViewPresenter> juPhoonViewPresenterProvider;

  private MembersInjector<JuPhoonVideoActivity> juPhoonVideoActivityMembersInjector;

  /**
   * Only called from Builder.build(), after the required modules have been checked.
   */
  private DaggerJuPhoonVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the provider references it receives when it is created, so dependencies are
   * assigned first. For example, provideRetrofitProvider comes before provideNetApiProvider, and
   * getGreenDaoManagerProvider before provideDaoSessionProvider. Reordering these lines would hand
   * a null provider to a factory. No object is built until some get() is called.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck returns the same RxHelper from every get() after the first.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(
                builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // noOp means the presenter needs no field injection beyond its constructor arguments.
    this.juPhoonViewPresenterProvider =
        JuPhoonViewPresenter_Factory.create(
            MembersInjectors.<JuPhoonViewPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    // The activity also receives DataCache and GreenDaoManager directly, through the same provider
    // objects given to the presenter and DAO session factory. Neither is wrapped in DoubleCheck,
    // so each get() goes back to AppComponent.
    this.juPhoonVideoActivityMembersInjector =
        JuPhoonVideoActivity_MembersInjector.create(
            juPhoonViewPresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
  }

  /**
   * Runs the members injector, which sets the presenter, data cache and GreenDao manager fields on
   * the activity.
   */
  @Override
  public void inject(JuPhoonVideoActivity juPhoonVideoActivity) {
    juPhoonVideoActivityMembersInjector.injectMembers(juPhoonVideoActivity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing activityModule or appComponent raises IllegalStateException. A missing baseModule is
     * replaced by a new default BaseModule.
     */
    public JuPhoonVideoComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJuPhoonVideoComponent(this);
    }

    /**
     * Null is refused here with NullPointerException instead of being swapped for the default
     * later.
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
   * Each get() calls AppComponent.getGreenDaoManager() anew and throws NullPointerException if
   * that returns null.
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
   * Forwards to AppComponent.getDataCache() on every get(), with the same null check.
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
   * Feeds BaseModule's network API factory. The memoized API provider consults it only once.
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
