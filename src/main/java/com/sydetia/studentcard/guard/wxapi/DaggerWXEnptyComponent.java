/*
 * Builds the dependency graph for ChooseLoginActivity from an ActivityModule, a BaseModule and an
 * AppComponent. initialize wires providers in dependency order: module factories for the view and
 * lifecycle, cached providers for RxHelper, JokeNetApi, DaoSession and SpHelper, and small
 * adapters that fetch the Retrofit.Builder, GreenDaoManager, application and DataCache from the
 * AppComponent. These feed the WXEntryPresenter factory. inject then hands that factory, together
 * with the GreenDaoManager and DataCache providers, to the activity's members injector. Instances
 * come only from builder(), because the constructor is private.
 */
package com.sydetia.studentcard.guard.wxapi;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.adddevice.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideDaoSessionFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideSpHelperFactory;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerWXEnptyComponent implements WXEnptyComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<MyApplication> providesApplicationProvider;

  private Provider<SpHelper> provideSpHelperProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<WXEntryPresenter> wXEntryPresenterProvider;

  private MembersInjector<ChooseLoginActivity> chooseLoginActivityMembersInjector;

  private DaggerWXEnptyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider = ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck caches the first value, so each component holds one RxHelper; the same holds for
    // the net API, DaoSession and SpHelper below. The view and lifecycle providers above call the
    // module on every get.
    this.provideRxUtilsProvider = DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // This must be assigned before provideNetApiProvider, because the factory takes the field's
    // value when it is created; moving this line later would hand it null.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    // Shared by the DaoSession factory and the activity injector; each get asks the AppComponent
    // again.
    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(builder.baseModule, getGreenDaoManagerProvider));

    this.providesApplicationProvider = new ApplicationProvider(builder.appComponent);

    this.provideSpHelperProvider =
        DoubleCheck.provider(
            BaseModule_ProvideSpHelperFactory.create(builder.baseModule, providesApplicationProvider));

    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    // Not cached: each get builds a new presenter from the current values of its seven providers,
    // and noOp means nothing is injected into the presenter after construction.
    this.wXEntryPresenterProvider =
        WXEntryPresenter_Factory.create(
            MembersInjectors.<WXEntryPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            provideDaoSessionProvider,
            provideSpHelperProvider,
            getDataCacheProvider);

    // The activity receives the presenter provider plus the GreenDaoManager and DataCache
    // providers, in the parameter order of the members injector's create.
    this.chooseLoginActivityMembersInjector =
        ChooseLoginActivity_MembersInjector.create(
            wXEntryPresenterProvider, getGreenDaoManagerProvider, getDataCacheProvider);
  }

  @Override
  public void inject(ChooseLoginActivity chooseLoginActivity) {
    // Providers are asked again on each call, so a second injected activity gets a fresh presenter
    // but shares the cached RxHelper, net API, DaoSession and SpHelper.
    chooseLoginActivityMembersInjector.injectMembers(chooseLoginActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * activityModule and appComponent are required and checked here, while a missing BaseModule is
     * created with its no-argument constructor.
     */
    public WXEnptyComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWXEnptyComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException on a null argument, so a builder field stays null
      // only when its setter was never called.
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

  private static class ApplicationProvider implements Provider<MyApplication> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyApplication get() {
      // Each adapter delegates to the AppComponent on every get and throws NullPointerException
      // with this message if that returns null.
      return Preconditions.checkNotNull(
          appComponent.providesApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
