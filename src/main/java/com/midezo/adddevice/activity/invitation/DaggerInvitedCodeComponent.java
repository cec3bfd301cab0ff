/*
 * Wires the dependencies of InvitedCodeActivity with Dagger. The Builder collects an
 * ActivityModule, an AppComponent and a BaseModule, and the private constructor passes them to
 * initialize, which links factories into Provider fields. inject then pushes a presenter from that
 * chain into the activity. The helpers made by BaseModule (RxHelper, DaoSession, JokeNetApi and
 * SpHelper) are wrapped in DoubleCheck, so each is built once per component and shared. The view,
 * the lifecycle provider and the presenter are produced anew on every request. The nested provider
 * classes forward to AppComponent getters and throw if one returns null.
 */
package com.midezo.adddevice.activity.invitation;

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

public final class DaggerInvitedCodeComponent implements InvitedCodeComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<MyApplication> providesApplicationProvider;

  private Provider<SpHelper> provideSpHelperProvider;

  private Provider<InvitedCodePresenter> invitedCodePresenterProvider;

  private MembersInjector<InvitedCodeActivity> invitedCodeActivityMembersInjector;

  private DaggerInvitedCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider references it is given at creation
   * time. If, for example, the DaoSession factory were created before getGreenDaoManagerProvider
   * was assigned, it would capture null and fail on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);
    // DoubleCheck memoizes the first result, so every presenter built by this component shares one
    // RxHelper.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    // Not memoized, so each request calls AppComponent.getDataCache again; any sharing depends on
    // what AppComponent returns.
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);
    // Depends on the GreenDaoManager provider assigned on the line above; the manager is only
    // requested when the session is first needed.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));
    // The Retrofit.Builder from AppComponent feeds the memoized JokeNetApi below, so the builder
    // is asked for once per component.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
    this.providesApplicationProvider = new ApplicationProvider(builder.appComponent);
    this.provideSpHelperProvider =
        DoubleCheck.provider(
            BaseModule_ProvideSpHelperFactory.create(
                builder.baseModule, providesApplicationProvider));
    // The presenter provider is unscoped, so each get() constructs a fresh presenter from the
    // view, the lifecycle and the shared singletons. noOp means no fields are injected after the
    // constructor runs.
    this.invitedCodePresenterProvider =
        InvitedCodePresenter_Factory.create(
            MembersInjectors.<InvitedCodePresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            getDataCacheProvider,
            provideDaoSessionProvider,
            provideNetApiProvider,
            provideSpHelperProvider);
    this.invitedCodeActivityMembersInjector =
        InvitedCodeActivity_MembersInjector.create(invitedCodePresenterProvider);
  }

  @Override
  public void inject(InvitedCodeActivity activity) {
    // Delegates to the members injector, which sets the activity's mPresenter from
    // invitedCodePresenterProvider.
    invitedCodeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent must be set or build throws IllegalStateException; a missing
     * baseModule is replaced with a default BaseModule.
     */
    public InvitedCodeComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvitedCodeComponent(this);
    }

    public Builder baseModule(BaseModule baseModule) {
      // checkNotNull throws on a null argument, so a setter cannot clear a module that was set
      // earlier.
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
   * Adapts an AppComponent getter to the Provider interface; this class and the three that follow
   * apply the same null check to their own getters.
   */
  private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      // Rejects a null result at the point of request rather than letting it reach the presenter.
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(),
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

  private static class ApplicationProvider implements Provider<MyApplication> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyApplication get() {
      return Preconditions.checkNotNull(
          appComponent.providesApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
