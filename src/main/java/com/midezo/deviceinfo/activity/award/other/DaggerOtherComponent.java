/*
 * Builds the object graph for OtherFragment. The builder requires a FragmentModule and an
 * AppComponent and creates a BaseModule2 when none is given. initialize then links the providers
 * in dependency order, from the view and lifecycle up to the presenter. Some providers are wrapped
 * in DoubleCheck, and each of those creates its value once per component instance. Values from the
 * AppComponent are fetched on every request. inject hands the fragment to a members injector,
 * which takes a presenter from the presenter provider.
 */
package com.midezo.deviceinfo.activity.award.other;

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

@SuppressWarnings("unchecked")
public final class DaggerOtherComponent implements OtherComponent {
  private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;

  /**
   * Wrapped in DoubleCheck, so one RxHelper is shared by every presenter this component creates.
   */
  private Provider<RxHelper<FragmentEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  /**
   * Not cached: each get builds a new OtherPresenter from the current values of its six dependency
   * providers.
   */
  private Provider<OtherPresenter> otherPresenterProvider;

  private MembersInjector<OtherFragment> otherFragmentMembersInjector;

  /**
   * Not cached, so the view comes from the FragmentModule factory each time the presenter provider
   * asks for it.
   */
  private Provider<IBaseView> provideViewProvider;

  private DaggerOtherComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created after the providers it takes as arguments, so none of
   * them is still null when passed on.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = FragmentModule_ProvideViewFactory.create(builder.fragmentModule);

    this.providerLifecycleProvider =
        FragmentModule_ProviderLifecycleProviderFactory.create(builder.fragmentModule);

    this.provideRxUtilsProvider = DoubleCheck.provider(BaseModule2_ProvideRxUtilsFactory.create(builder.baseModule2));

    // Asks the AppComponent for a Retrofit.Builder on every get. Only the DoubleCheck around
    // provideNetApiProvider keeps the API from being rebuilt each time.
    this.provideRetrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);

    this.provideNetApiProvider = DoubleCheck.provider(BaseModule2_ProvideNetApiFactory.create(builder.baseModule2, provideRetrofitProvider));

    this.getDataCacheProvider = new AppComponentDataCacheProvider(builder.appComponent);

    this.getGreenDaoManagerProvider = new AppComponentGreenDaoManagerProvider(builder.appComponent);

    // The DaoSession is created once per component from the GreenDaoManager, which is looked up
    // only on that first call.
    this.provideDaoSessionProvider = DoubleCheck.provider(BaseModule2_ProvideDaoSessionFactory.create(builder.baseModule2, getGreenDaoManagerProvider));

    // The no-op members injector means the presenter gets no field injection after its constructor
    // runs.
    this.otherPresenterProvider = OtherPresenter_Factory.create(
            MembersInjectors.<OtherPresenter>noOp(), provideViewProvider, providerLifecycleProvider, provideRxUtilsProvider, provideNetApiProvider, getDataCacheProvider, provideDaoSessionProvider);

    this.otherFragmentMembersInjector =
        OtherFragment_MembersInjector.create(otherPresenterProvider);
  }

  @Override
  public void inject(OtherFragment otherFragment) {
    // Assigns the fragment's @Inject presenter field. A new presenter is created on each call,
    // because otherPresenterProvider does not cache.
    otherFragmentMembersInjector.injectMembers(otherFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private BaseModule2 baseModule2;

    private Builder() {}

    /**
     * FragmentModule and AppComponent are required and BaseModule2 is optional; the fragmentModule
     * check runs before baseModule2 is defaulted.
     */
    public OtherComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(
            FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule2 == null) {
        this.baseModule2 = new BaseModule2();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOtherComponent(this);
    }

    /**
     * Each setter rejects null immediately and returns the builder for chaining.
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
   * Each of the three provider adapters forwards get to the AppComponent and throws if that method
   * returns null.
   */
  private static class AppComponentRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    AppComponentDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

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
}
