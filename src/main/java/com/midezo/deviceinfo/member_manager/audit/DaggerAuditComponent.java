/*
 * Dagger component implementation that wires the audit screen. Its Builder takes FragmentModule
 * and AppComponent, both required, and BaseModule2, created if absent. initialize() chains
 * providers so the AuditPresenter factory receives view, lifecycle, RxHelper, network API, data
 * cache and DAO session, and the fragment's members injector receives that presenter factory.
 * RxHelper, network API and DaoSession are wrapped in DoubleCheck, so each is built once per
 * component, while the view, lifecycle provider and presenter come fresh on each request. Values
 * from the AppComponent go through small adapter providers that reject null.
 */
package com.midezo.deviceinfo.member_manager.audit;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule2;
import com.midezo.deviceinfo.base.dagger.BaseModule2_ProvideDaoSessionFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule2_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule2_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.dagger.FragmentModule;
import com.midezo.deviceinfo.base.dagger.FragmentModule_ProvideViewFactory;
import com.midezo.deviceinfo.base.dagger.FragmentModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAuditComponent implements AuditComponent {
  private MembersInjector<AuditFragment> auditFragmentMembersInjector;

  private Provider<AuditPresenter> auditPresenterProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;

  private Provider<RxHelper<FragmentEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private DaggerAuditComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before the factory that takes it is created.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        FragmentModule_ProvideViewFactory.create(builder.fragmentModule);

    this.providerLifecycleProvider =
        FragmentModule_ProviderLifecycleProviderFactory.create(
            builder.fragmentModule);

    // DoubleCheck keeps the first RxHelper built and returns it for this component's lifetime.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(
            BaseModule2_ProvideRxUtilsFactory.create(builder.baseModule2));

    this.provideRetrofitProvider =
        new RetrofitBuilderProvider(builder.appComponent);

    // The network API is built once from the Retrofit builder taken from the app component.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule2_ProvideNetApiFactory.create(
                builder.baseModule2, provideRetrofitProvider));

    // Not wrapped in DoubleCheck, so each presenter asks the app component for the data cache
    // again.
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    this.getGreenDaoManagerProvider =
        new GreenDaoManagerProvider(builder.appComponent);

    // DaoSession is obtained once through the app component's GreenDaoManager.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule2_ProvideDaoSessionFactory.create(
                builder.baseModule2, getGreenDaoManagerProvider));

    // No-op members injector, so nothing runs on the presenter after its constructor.
    this.auditPresenterProvider =
        AuditPresenter_Factory.create(
            MembersInjectors.<AuditPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    this.auditFragmentMembersInjector =
        AuditFragment_MembersInjector.create(auditPresenterProvider);
  }

  @Override
  public void inject(AuditFragment auditFragment) {
    // Fills the fragment's fields, including a new presenter from auditPresenterProvider.
    auditFragmentMembersInjector.injectMembers(auditFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private BaseModule2 baseModule2;

    private Builder() {}

    public AuditComponent build() {
      // FragmentModule is checked first, then BaseModule2 is defaulted, then AppComponent is
      // checked; a missing required module throws IllegalStateException naming its class.
      if (fragmentModule == null) {
        throw new IllegalStateException(
            FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule2 == null) {
        this.baseModule2 = new BaseModule2();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuditComponent(this);
    }

    /**
     * Each setter rejects null through checkNotNull and returns the builder for chaining.
     */
    public Builder baseModule2(BaseModule2 baseModule2) {
      this.baseModule2 = Preconditions.checkNotNull(baseModule2);
      return this;
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's getter; get() throws with the given message if it returns null.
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
   * Same null-rejecting adapter for the GreenDaoManager used to make the DaoSession.
   */
  private static class GreenDaoManagerProvider
      implements Provider<GreenDaoManager> {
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
   * Same adapter for the Retrofit builder; it is read only once, when the scoped network API is
   * first built.
   */
  private static class RetrofitBuilderProvider
      implements Provider<Retrofit.Builder> {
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
