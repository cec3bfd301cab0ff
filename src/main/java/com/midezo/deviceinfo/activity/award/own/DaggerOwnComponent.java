/*
 * Wires the dependency graph that supplies OwnFragment with its presenter. The builder collects a
 * fragment module, an optional BaseModule2 and the app component, and initialize turns these into
 * providers in dependency order, because each provider is handed the ones it reads. The RxHelper,
 * network API and DAO session providers are wrapped in DoubleCheck, so each of those objects is
 * created once per component and then reused. The view, lifecycle, data cache and Retrofit builder
 * providers are not cached by this component. inject passes the fragment to a member injector that
 * sets its presenter field.
 */
package com.midezo.deviceinfo.activity.award.own;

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

public final class DaggerOwnComponent implements OwnComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;

  private Provider<RxHelper<FragmentEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<OwnPresenter> ownPresenterProvider;

  private MembersInjector<OwnFragment> ownFragmentMembersInjector;

  /**
   * The constructor is private, so only Builder.build reaches it, after its checks have passed.
   */
  private DaggerOwnComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: the Retrofit provider must exist before the API provider, the
   * GreenDao manager provider before the DAO session provider, and all six dependency providers
   * before the presenter factory. Otherwise a still-null field would be passed in.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider = FragmentModule_ProvideViewFactory.create(builder.fragmentModule);

    this.providerLifecycleProvider =
        FragmentModule_ProviderLifecycleProviderFactory.create(builder.fragmentModule);

    // DoubleCheck keeps the first result, so every presenter built by this component shares one
    // RxHelper.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule2_ProvideRxUtilsFactory.create(builder.baseModule2));

    // The Retrofit builder comes from the app component through the adapter class below, which
    // rejects a null return.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    // The API is built from the Retrofit builder on first use and then shared.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule2_ProvideNetApiFactory.create(
                builder.baseModule2, provideRetrofitProvider));

    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    this.getGreenDaoManagerProvider =
        new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);

    // The DAO session is likewise produced once from the app component's GreenDao manager.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule2_ProvideDaoSessionFactory.create(
                builder.baseModule2, getGreenDaoManagerProvider));

    // The presenter gets a no-op member injector, so its constructor does all its setup. This
    // provider is not wrapped in DoubleCheck, so each injection gets a new presenter.
    this.ownPresenterProvider =
        OwnPresenter_Factory.create(
            MembersInjectors.<OwnPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    // The member injector reads the presenter provider each time a fragment is injected.
    this.ownFragmentMembersInjector = OwnFragment_MembersInjector.create(ownPresenterProvider);
  }

  @Override
  public void inject(OwnFragment ownFragment) {
    ownFragmentMembersInjector.injectMembers(ownFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private BaseModule2 baseModule2;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * fragmentModule and appComponent are required, and build throws IllegalStateException naming
     * whichever is unset. A missing BaseModule2 falls back to a new default instance.
     */
    public OwnComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule2 == null) {
        this.baseModule2 = new BaseModule2();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOwnComponent(this);
    }

    /**
     * Each setter rejects null right away through checkNotNull, so a null argument fails at the
     * setter rather than at build.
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
   * Each of the three adapter classes exposes one app component method as a Provider and throws
   * when that method returns null.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit
      implements Provider<Retrofit.Builder> {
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

  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache
      implements Provider<DataCache> {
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

  private static class com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager
      implements Provider<GreenDaoManager> {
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
