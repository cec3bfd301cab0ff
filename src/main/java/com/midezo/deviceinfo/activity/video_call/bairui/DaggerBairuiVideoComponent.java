/*
 * Wires the Bairui video activity's presenter from three sources: an ActivityModule for the view
 * and lifecycle, a BaseModule for the Rx helper, network API and DAO session, and an AppComponent
 * for the Retrofit builder, data cache and GreenDao manager. Builder collects these and build()
 * checks them. The private constructor then runs initialize once to link the providers into a
 * graph. inject() pulls a presenter from that graph into the activity. Providers wrapped in
 * DoubleCheck keep one instance for the life of this component, while the others are asked again
 * on every get().
 */
package com.midezo.deviceinfo.activity.video_call.bairui;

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

public final class DaggerBairuiVideoComponent implements BairuiVideoComponent {
  /**
   * Wrapped in DoubleCheck, so every presenter made by this component shares one JokeNetApi, built
   * on first use from the app's Retrofit builder.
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
   * Unscoped, so each get() builds a new presenter, asking again for the view and lifecycle and
   * reusing the memoized singletons.
   */
  private Provider<BairuiViewPresenter> bairuiViewPresenterProvider;

  private MembersInjector<BairuiVideoActivity> bairuiVideoActivityMembersInjector;

  /**
   * Reached only through Builder.build(), which ensures activityModule and appComponent are
   * non-null before initialize reads them.
   */
  private DaggerBairuiVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider objects passed to it when it is
   * created. A dependency's field must therefore be assigned before any provider that uses it, or
   * that provider would hold a null. For example, provideRetrofitProvider is set before
   * provideNetApiProvider, and getGreenDaoManagerProvider before provideDaoSessionProvider.
   * Nothing is instantiated here; instances appear only when a get() reaches them.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck caches the first RxHelper, so later get() calls on this component return the
    // same one.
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

    // noOp means the presenter gets everything through its constructor arguments and no field
    // injection afterwards.
    this.bairuiViewPresenterProvider =
        BairuiViewPresenter_Factory.create(
            MembersInjectors.<BairuiViewPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    this.bairuiVideoActivityMembersInjector =
        BairuiVideoActivity_MembersInjector.create(bairuiViewPresenterProvider);
  }

  /**
   * Asks bairuiViewPresenterProvider for a new presenter and stores it in the activity through the
   * members injector.
   */
  @Override
  public void inject(BairuiVideoActivity bairuiVideoActivity) {
    bairuiVideoActivityMembersInjector.injectMembers(bairuiVideoActivity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent are required, and a missing one raises IllegalStateException
     * naming its class. baseModule is optional and falls back to a default BaseModule, so callers
     * need set only the other two.
     */
    public BairuiVideoComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBairuiVideoComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at this call, so passing null is rejected rather
     * than replaced by the default in build().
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
   * Adapts AppComponent.getGreenDaoManager() to a Provider. Each get() asks the app component
   * again and throws NullPointerException with the given message if it returns null.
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
   * Same adapter pattern for the data cache, with no caching here.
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
   * Supplies the Retrofit builder that the network API factory consumes. Its result is read only
   * once, because the API provider that uses it is memoized.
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
