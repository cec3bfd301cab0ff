/*
 * Builds the object graph for QrCodeActivity, whose only injected dependency is a QrCodePresenter.
 * The presenter gets its dependencies from three sources: an ActivityModule, a BaseModule, and an
 * AppComponent. The Builder must be given an ActivityModule and an AppComponent before build,
 * while a BaseModule is created if none is set. initialize wires every provider once in the
 * constructor, and inject then only hands the activity to the members injector.
 */
package com.midezo.adddevice.activity.qr_code;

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

/**
 * Each field is assigned once in initialize and never reassigned.
 */
public final class DaggerQrCodeComponent implements QrCodeComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<MyApplication> providesApplicationProvider;

  private Provider<SpHelper> provideSpHelperProvider;

  private Provider<QrCodePresenter> qrCodePresenterProvider;

  private MembersInjector<QrCodeActivity> qrCodeActivityMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build, after its checks have
   * passed.
   */
  private DaggerQrCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is passed to later factories as it is assigned, so moving a
   * line below one that uses it would pass null. For example, provideRetrofitProvider must be set
   * before provideNetApiProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Not wrapped in DoubleCheck, so each get calls into the ActivityModule again.
    this.provideViewProvider =
        ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck memoizes the result, so this component keeps one RxHelper however many times it
    // is requested. The same holds for the other three BaseModule providers below.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(
            BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // Delegates to the AppComponent on every get. It is wrapped by the cached net API provider
    // below, so it is read at most once through that path.
    this.provideRetrofitProvider =
        new ProvideRetrofitProvider(builder.appComponent);

    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getGreenDaoManagerProvider =
        new GetGreenDaoManagerProvider(builder.appComponent);

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    this.providesApplicationProvider =
        new ProvidesApplicationProvider(builder.appComponent);

    this.provideSpHelperProvider =
        DoubleCheck.provider(
            BaseModule_ProvideSpHelperFactory.create(
                builder.baseModule, providesApplicationProvider));

    // This factory is not memoized, so each inject call builds a new QrCodePresenter with the
    // current values from the providers above. The no-op members injector means no fields of the
    // presenter itself are injected after construction.
    this.qrCodePresenterProvider =
        QrCodePresenter_Factory.create(
            MembersInjectors.<QrCodePresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            provideDaoSessionProvider,
            provideSpHelperProvider);

    this.qrCodeActivityMembersInjector =
        QrCodeActivity_MembersInjector.create(qrCodePresenterProvider);
  }

  /**
   * Requests a presenter from qrCodePresenterProvider through QrCodeActivity_MembersInjector.
   * Calling it twice on one activity creates two presenters but shares the cached helpers.
   */
  @Override
  public void inject(QrCodeActivity qrCodeActivity) {
    qrCodeActivityMembersInjector.injectMembers(qrCodeActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing ActivityModule or AppComponent fails here with IllegalStateException, before any
     * provider is built. A missing BaseModule is replaced with a default instance.
     */
    public QrCodeComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQrCodeComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Preconditions.checkNotNull throws NullPointerException at once on null, so a null module
      // cannot reach build.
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
   * Adapts the AppComponent method to a Provider. get throws NullPointerException with the given
   * message if that method returns null. The two adapters below follow the same rule.
   */
  private static class ProvideRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    ProvideRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetGreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GetGreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvidesApplicationProvider implements Provider<MyApplication> {
    private final AppComponent appComponent;

    ProvidesApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyApplication get() {
      return Preconditions.checkNotNull(
          appComponent.providesApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
