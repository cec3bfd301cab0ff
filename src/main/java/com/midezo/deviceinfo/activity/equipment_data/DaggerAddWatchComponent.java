/*
 * Builds the object graph that fills the fields of AddWatchActivity and StudentDataActivity. The
 * Builder collects an ActivityModule, a BaseModule and an AppComponent, and the private
 * constructor wires every provider once in initialize; after that the component only passes
 * providers to its two members injectors. Values owned by the app, such as Picasso, DataCache, the
 * Retrofit builder and GreenDaoManager, come through small adapter classes that call the
 * AppComponent on each request. The network API, RxHelper and DaoSession are wrapped in
 * DoubleCheck, so each exists at most once per component instance and is shared by both
 * activities.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import com.midezo.deviceinfo.activity.student_data.StudentDataActivity;
import com.midezo.deviceinfo.activity.student_data.StudentDataActivity_MembersInjector;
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

public final class DaggerAddWatchComponent implements AddWatchComponent {
  /**
   * Every field is written only in initialize and never reassigned. Each holds a provider rather
   * than a value, so no dependency is requested until an injector calls get().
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

  private Provider<AddWatchPersenter> addWatchPersenterProvider;

  private MembersInjector<AddWatchActivity> addWatchActivityMembersInjector;

  private MembersInjector<StudentDataActivity> studentDataActivityMembersInjector;

  /**
   * Only Builder.build calls this, after checking that activityModule and appComponent are set, so
   * initialize can read the builder's fields without null checks.
   */
  private DaggerAddWatchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: a provider must be assigned before it is passed to another factory,
   * because the factory keeps the reference it receives. Moving provideNetApiProvider above
   * provideRetrofitProvider, for example, would hand the API factory a null provider.
   */
  private void initialize(final Builder builder) {

    // The view and lifecycle providers are not wrapped in DoubleCheck, so this component caches
    // neither and each get() goes back to the ActivityModule factory.
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck remembers the first result, so the presenter and StudentDataActivity receive the
    // same RxHelper from one component. A second component built for another activity gets its own
    // instance.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(
            BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.getPicassoProvider = new com_lk_baselibrary_dagger_AppComponent_getPicasso(
        builder.appComponent);

    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    // The API factory depends on the Retrofit builder from the app component. Because of
    // DoubleCheck, the factory's get runs at most once for this component.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(
        builder.appComponent);

    this.getGreenDaoManagerProvider =
        new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);

    // The DaoSession is built from GreenDaoManager and cached once per component in the same way.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // The no-op members injector means nothing is injected into the presenter after it is built;
    // all seven dependencies arrive through the factory. This provider is not cached, so it yields
    // whatever the factory builds on each get().
    this.addWatchPersenterProvider =
        AddWatchPersenter_Factory.create(
            MembersInjectors.<AddWatchPersenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getPicassoProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    // The activity receives the presenter provider plus DataCache, GreenDaoManager and Picasso for
    // its own fields.
    this.addWatchActivityMembersInjector =
        AddWatchActivity_MembersInjector.create(
            addWatchPersenterProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider,
            getPicassoProvider);

    // StudentDataActivity gets no presenter from this component. It receives the network API,
    // RxHelper, DataCache, lifecycle provider and DaoSession directly, sharing the cached API,
    // RxHelper and DaoSession with the presenter.
    this.studentDataActivityMembersInjector =
        StudentDataActivity_MembersInjector.create(
            provideNetApiProvider,
            provideRxUtilsProvider,
            getDataCacheProvider,
            providerLifecycleProvider,
            provideDaoSessionProvider);
  }

  /**
   * Each call fills the activity's fields from the current providers. Calling it twice on one
   * activity assigns the fields again, and the cached values are the same objects both times.
   */
  @Override
  public void inject(AddWatchActivity activity) {
    addWatchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StudentDataActivity activity) {
    studentDataActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent are mandatory, and a missing one throws
     * IllegalStateException naming its class. Only baseModule has a no-argument default. Calling
     * build twice yields two separate components, each with its own DoubleCheck caches.
     */
    public AddWatchComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddWatchComponent(this);
    }

    /**
     * checkNotNull makes a null argument fail here with NullPointerException, rather than slipping
     * through to build.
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
   * Forwards every get() to the AppComponent without caching. If the app component returns null,
   * checkNotNull throws NullPointerException with the message shown. The three adapter classes
   * below follow the same pattern for their own types.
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
