/*
 * Wires the object graph for AddVoiceRemindActivity. The Builder collects ActivityModule and
 * AppComponent, which are required, and BaseModule, which defaults to a new instance. initialize
 * chains providers from those sources into a presenter provider and then into the activity's
 * members injector, which inject runs. RxHelper, DaoSession and the network API are wrapped in
 * DoubleCheck, so each is created once per component. The view, the lifecycle provider and the
 * presenter are not cached at this level.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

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

public final class DaggerAddVoiceRemindComponent implements AddVoiceRemindComponent {
  private Provider<IBaseView> provideViewProvider;
  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;
  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;
  private Provider<DataCache> getDataCacheProvider;
  private Provider<GreenDaoManager> getGreenDaoManagerProvider;
  private Provider<DaoSession> provideDaoSessionProvider;
  private Provider<Retrofit.Builder> provideRetrofitProvider;
  private Provider<JokeNetApi> provideNetApiProvider;
  /**
   * Unscoped, so each request builds a new presenter from the shared providers.
   */
  private Provider<AddVoiceRemindPresenter> addVoiceRemindPresenterProvider;
  private MembersInjector<AddVoiceRemindActivity> addVoiceRemindActivityMembersInjector;

  private DaggerAddVoiceRemindComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider must exist before the providers that take it. For example,
   * the GreenDaoManager bridge comes before the DaoSession provider, and the Retrofit builder
   * bridge comes before the network API.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
    // DoubleCheck creates the wrapped value lazily on the first call and returns that same
    // instance on every later call from this component.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(
            BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    // Bridges DataCache from the application component. It is not cached here, so each get asks
    // AppComponent again.
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    this.getGreenDaoManagerProvider =
        new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
    // The no-op injector means the presenter receives all of its dependencies through its
    // constructor.
    this.addVoiceRemindPresenterProvider =
        AddVoiceRemindPresenter_Factory.create(
            MembersInjectors.<AddVoiceRemindPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getDataCacheProvider,
            provideDaoSessionProvider,
            provideNetApiProvider);
    this.addVoiceRemindActivityMembersInjector =
        AddVoiceRemindActivity_MembersInjector.create(addVoiceRemindPresenterProvider);
  }

  @Override
  public void inject(AddVoiceRemindActivity activity) {
    // Delegates to the members injector, which fills the activity's injected fields using the
    // presenter provider.
    addVoiceRemindActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing ActivityModule or AppComponent fails here with IllegalStateException instead of
     * later at injection time. BaseModule is optional because a default instance can be made.
     */
    public AddVoiceRemindComponent build() {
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
      return new DaggerAddVoiceRemindComponent(this);
    }

    public Builder baseModule(BaseModule baseModule) {
      // Null arguments are rejected at once by checkNotNull, so build only sees null for modules
      // that were never set.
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

  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
