/*
 * Builds the dependency graph for RelationshipActivity. A Builder collects an ActivityModule, an
 * AppComponent and an optional BaseModule. initialize then wires one Provider per dependency, and
 * inject hands the activity to a members injector that takes the presenter, DataCache,
 * GreenDaoManager and Picasso from those providers. Providers wrapped in DoubleCheck give one
 * instance per component, while the others are asked again on each request. Instances are obtained
 * only through builder() followed by the setters and build().
 */
package com.midezo.deviceinfo.activity.relationship;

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

public final class DaggerRelationshipComponent implements RelationshipComponent {
  private MembersInjector<RelationshipActivity> relationshipActivityMembersInjector;

  private Provider<RelationshipPresenter> relationshipPresenterProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  /**
   * Only Builder.build calls this, after it has checked that activityModule and appComponent are
   * set and has defaulted baseModule, so initialize reads the builder's fields without null
   * checks.
   */
  private DaggerRelationshipComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view and lifecycle factories are not wrapped in DoubleCheck, so each get goes back to
    // the ActivityModule, and the module decides whether the same object comes back.
    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck keeps the first result, so every presenter built by this component shares one
    // RxHelper.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.getPicassoProvider = new PicassoProvider(builder.appComponent);

    // This must be assigned before the net API factory below is created, because that factory
    // captures the reference it is given at that moment. Swapping the order would hand it null.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);

    // The same ordering rule applies here: the GreenDaoManager provider feeds the cached
    // DaoSession, so it is assigned first.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(builder.baseModule, getGreenDaoManagerProvider));

    // The presenter gets every dependency as a constructor argument, and noOp means no member
    // injection runs on it afterwards. This provider is not wrapped in DoubleCheck, so the
    // component does not cache the presenter.
    this.relationshipPresenterProvider =
        RelationshipPresenter_Factory.create(
            MembersInjectors.<RelationshipPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getPicassoProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    // This is built last because it needs the presenter provider. It reuses the same DataCache,
    // GreenDaoManager and Picasso providers that feed the presenter.
    this.relationshipActivityMembersInjector =
        RelationshipActivity_MembersInjector.create(
            relationshipPresenterProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider,
            getPicassoProvider);
  }

  @Override
  public void inject(RelationshipActivity activity) {
    // Fills the activity's injected members from the providers, so it has to run before the
    // activity uses any of them.
    relationshipActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private AppComponent appComponent;

    private ActivityModule activityModule;

    private Builder() {}

    /**
     * A missing activityModule or appComponent throws IllegalStateException naming the class. A
     * missing BaseModule is replaced by a default one, so callers may skip baseModule(...). Each
     * build returns a new component with its own DoubleCheck caches.
     */
    public RelationshipComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRelationshipComponent(this);
    }

    /**
     * Each setter rejects null with a NullPointerException from checkNotNull. A setter may be
     * called again to replace an earlier value.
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
   * Bridges AppComponent.getPicasso into this graph. The three nested providers below follow the
   * same pattern for their own AppComponent getters.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    PicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      // The AppComponent getter runs on every get. A null result throws NullPointerException with
      // this message instead of being passed on.
      return Preconditions.checkNotNull(
          appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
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
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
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
          appComponent.getGreenDaoManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
