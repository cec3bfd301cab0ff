/*
 * Builds the object graph for EquipmentDataActivity from an ActivityModule, a BaseModule and an
 * AppComponent supplied through the Builder. initialize wires all providers once, and inject only
 * hands the activity to a members injector that pulls from them. Picasso, DataCache, the Retrofit
 * builder and GreenDaoManager are fetched from the AppComponent on each request by small adapter
 * classes. RxHelper, the network API and DaoSession are held in DoubleCheck wrappers, so each is
 * created at most once per component instance and shared between the presenter and anything else
 * this component injects.
 */
package com.midezo.deviceinfo.activity.equipment_data;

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

public final class DaggerEquipmentDataComponent implements EquipmentDataComponent {
  /**
   * All provider fields are set only in initialize and never changed afterwards, so a built
   * component can be reused for repeated injections.
   */
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<EquipmentDataPresenter> equipmentDataPresenterProvider;

  private MembersInjector<EquipmentDataActivity> equipmentDataActivityMembersInjector;

  /**
   * Reached only from Builder.build, which has already rejected a missing ActivityModule or
   * AppComponent.
   */
  private DaggerEquipmentDataComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A provider must be assigned before any later factory receives it, since factories keep the
   * reference passed in. For example, the DaoSession factory would get null if it were created
   * before getGreenDaoManagerProvider.
   */
  private void initialize(final Builder builder) {

    // These two ActivityModule providers are not cached, so each get() asks the module factory
    // again.
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // Wrapped in DoubleCheck so the RxHelper is created once for this component and then reused.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(
            BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.getPicassoProvider = new com_lk_baselibrary_dagger_AppComponent_getPicasso(
        builder.appComponent);

    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    // The API factory reads the Retrofit builder from the app component; DoubleCheck limits the
    // factory's get to one run per component.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(
        builder.appComponent);

    this.getGreenDaoManagerProvider =
        new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);

    // The DaoSession comes from GreenDaoManager and is cached once per component.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // Nothing is injected into the presenter beyond its constructor arguments, which is why a
    // no-op members injector is passed. This provider is not cached, so every get() goes through
    // the factory.
    this.equipmentDataPresenterProvider =
        EquipmentDataPresenter_Factory.create(
            MembersInjectors.<EquipmentDataPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getPicassoProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    // The injector reads the presenter from the provider above, plus the three app-level providers
    // that fill the activity's own fields.
    this.equipmentDataActivityMembersInjector =
        EquipmentDataActivity_MembersInjector.create(
            equipmentDataPresenterProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider,
            getPicassoProvider);
  }

  /**
   * Each call assigns the activity's fields again from the same providers. The DoubleCheck-backed
   * values come out identical across calls.
   */
  @Override
  public void inject(EquipmentDataActivity activity) {
    equipmentDataActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent must be set or this throws IllegalStateException naming the
     * missing class; baseModule defaults to a new BaseModule. Each build call returns a fresh
     * component with its own caches.
     */
    public EquipmentDataComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEquipmentDataComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, at the call site, instead of at build
     * time.
     */
    public Builder activityModule(ActivityModule activityModule) {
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

  /**
   * Calls the AppComponent on each get() with no caching, and turns a null result into
   * NullPointerException with the shown message. The adapter classes that follow work the same way
   * for the Retrofit builder, DataCache and GreenDaoManager.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getPicasso implements Provider<Picasso> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getPicasso(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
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
          appComponent.getGreenDaoManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
