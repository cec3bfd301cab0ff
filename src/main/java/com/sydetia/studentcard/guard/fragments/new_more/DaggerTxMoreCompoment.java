/*
 * Builds the object graph for TxMoreFragment. The Builder collects a required TxMoreModule, an
 * optional MyBaseModule and a required AppComponent, and initialize then wires the providers so
 * that each one exists before any provider that consumes it. Values from AppComponent come through
 * small adapter providers that reject null results. The network API, Rx helper and DAO session are
 * wrapped in DoubleCheck, so each component instance reuses one of each, while the presenter is
 * built anew on every request. inject passes a fragment to the members injector, which fills its
 * presenter, cache and GreenDao manager.
 */
package com.sydetia.studentcard.guard.fragments.new_more;

import com.sydetia.studentcard.guard.fragments.more.base.MyBaseModule;
import com.sydetia.studentcard.guard.fragments.more.base.MyBaseModule_ProvideDaoSessionFactory;
import com.sydetia.studentcard.guard.fragments.more.base.MyBaseModule_ProvideNetApiFactory;
import com.sydetia.studentcard.guard.fragments.more.base.MyBaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.RxHelper;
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

public final class DaggerTxMoreCompoment implements TxMoreCompoment {
  private Provider<TxMorePresenter> txMorePresenterProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<RxHelper<FragmentEvent>> provideRxUtilsProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private MembersInjector<TxMoreFragment> txMoreFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * modules.
   */
  private DaggerTxMoreCompoment(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory stores the provider values it is given when it is created, so
   * an input provider (Retrofit builder, GreenDao manager, presenter) must be assigned before the
   * line that passes it on. Moving such a line down would hand on a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider = TxMoreModule_ProvideViewFactory.create(builder.txMoreModule);

    this.providerLifecycleProvider =
        TxMoreModule_ProviderLifecycleProviderFactory.create(builder.txMoreModule);

    this.provideRetrofitProvider =
        new AppComponentRetrofitBuilderProvider(builder.appComponent);

    // DoubleCheck keeps the first JokeNetApi it gets and returns it on later calls, so there is
    // one instance per component.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            MyBaseModule_ProvideNetApiFactory.create(
                builder.myBaseModule, provideRetrofitProvider));

    this.getDataCacheProvider = new AppComponentDataCacheProvider(builder.appComponent);

    this.provideRxUtilsProvider =
        DoubleCheck.provider(MyBaseModule_ProvideRxUtilsFactory.create(builder.myBaseModule));

    this.getGreenDaoManagerProvider =
        new AppComponentGreenDaoManagerProvider(builder.appComponent);

    // Cached like the network API; its factory receives the GreenDaoManager provider assigned just
    // above.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            MyBaseModule_ProvideDaoSessionFactory.create(
                builder.myBaseModule, getGreenDaoManagerProvider));

    // The noOp injector means the presenter gets everything through its constructor, with no field
    // injection afterwards.
    this.txMorePresenterProvider =
        TxMorePresenter_Factory.create(
            MembersInjectors.<TxMorePresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideRxUtilsProvider,
            provideDaoSessionProvider);

    // Reuses the same DataCache and GreenDaoManager providers that the presenter uses, so the
    // fragment and the presenter look up the same AppComponent methods.
    this.txMoreFragmentMembersInjector =
        TxMoreFragment_MembersInjector.create(
            txMorePresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
  }

  @Override
  public void inject(TxMoreFragment txMoreFragment) {
    // Throws NullPointerException for a null fragment. It must run before the fragment uses its
    // presenter, cache or GreenDao manager.
    txMoreFragmentMembersInjector.injectMembers(txMoreFragment);
  }

  public static final class Builder {
    private TxMoreModule txMoreModule;

    private MyBaseModule myBaseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().txMoreModule(m).appComponent(a).build() succeeds with a default
     * MyBaseModule, while leaving out appComponent throws an IllegalStateException naming
     * AppComponent.
     */
    public TxMoreCompoment build() {
      if (txMoreModule == null) {
        throw new IllegalStateException(TxMoreModule.class.getCanonicalName() + " must be set");
      }
      if (myBaseModule == null) {
        this.myBaseModule = new MyBaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTxMoreCompoment(this);
    }

    /**
     * Each setter rejects null at once with NullPointerException, and calling it again replaces
     * the earlier value.
     */
    public Builder txMoreModule(TxMoreModule txMoreModule) {
      this.txMoreModule = Preconditions.checkNotNull(txMoreModule);
      return this;
    }

    public Builder myBaseModule(MyBaseModule myBaseModule) {
      this.myBaseModule = Preconditions.checkNotNull(myBaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * These adapters query AppComponent on each get(), so nothing is read from it while the
   * component is built. A null result fails here with NullPointerException.
   */
  private static class AppComponentRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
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
          appComponent.getDataCache(),
          "Cannot return null from a non-@Nullable component method");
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
