/*
 * Wires the voice-remind screen's dependencies. The builder collects an activity module, an
 * app-level component and an optional base module, and the private constructor turns them into
 * providers once, in initialize. The RxHelper, net API and DAO session providers are wrapped in
 * DoubleCheck, so each object is created on first use and then reused for this component's
 * lifetime. The view and lifecycle providers call the activity module on every get. Three small
 * adapters fetch the data cache, Retrofit builder and GreenDao manager from the app component on
 * demand. inject then asks the activity's members injector to set its presenter, which is built
 * from all these providers.
 */
package com.midezo.deviceinfo.activity.voice_remind;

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

public final class DaggerVoiceRemindComponent implements VoiceRemindComponent {
  private Provider<VoiceRemindPresenter> voiceRemindPresenterProvider;

  private MembersInjector<VoiceRemindActivity> voiceRemindActivityMembersInjector;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  /**
   * initialize runs only here, so the provider graph is fixed for the component's lifetime.
   * Instances are reachable only through Builder.build.
   */
  private DaggerVoiceRemindComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Not wrapped in DoubleCheck, so each get goes back to the activity module.
    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck caches the first instance, so every presenter built by this component shares one
    // RxHelper.
    this.provideRxUtilsProvider = DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.getDataCacheProvider =
        new AppComponentDataCacheProvider(builder.appComponent);

    this.provideRetrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);

    // Reads provideRetrofitProvider, so that field must be assigned on the line above before this
    // one runs. The resulting API is cached like the RxHelper.
    this.provideNetApiProvider = DoubleCheck.provider(BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getGreenDaoManagerProvider =
        new AppComponentGreenDaoManagerProvider(builder.appComponent);

    // Cached the same way; the session comes from the app component's GreenDaoManager.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // Unscoped, so every get builds a new presenter. noOp means the presenter gets no field
    // injection after its constructor.
    this.voiceRemindPresenterProvider =
        com.midezo.deviceinfo.activity.voice_remind.VoiceRemindPresenter_Factory.create(
            MembersInjectors.<VoiceRemindPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getDataCacheProvider,
            provideNetApiProvider,
            provideDaoSessionProvider);

    // Created last because it needs the presenter provider assigned above.
    this.voiceRemindActivityMembersInjector =
        VoiceRemindActivity_MembersInjector.create(voiceRemindPresenterProvider);
  }

  @Override
  public void inject(VoiceRemindActivity activity) {
    // Each call sets the activity's presenter field from a fresh get, so injecting twice builds a
    // second presenter.
    voiceRemindActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The activity module and app component are required: build throws IllegalStateException when
     * either is unset. A missing base module is replaced by a default one, so calling baseModule
     * is optional.
     */
    public VoiceRemindComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVoiceRemindComponent(this);
    }

    /**
     * Each setter rejects null at once, so null never reaches build's checks.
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

  private static class AppComponentDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    AppComponentDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Fetches from the app component on every call and throws NullPointerException if it returns
     * null, instead of passing null into the presenter.
     */
    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentGreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    AppComponentGreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitProvider(AppComponent appComponent) {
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
