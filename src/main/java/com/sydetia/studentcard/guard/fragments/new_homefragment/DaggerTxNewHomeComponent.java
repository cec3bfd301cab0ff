/*
 * Dagger component that wires TxNewHomeFragment. Builder.build checks the modules, initialize
 * links the providers into a graph once, and inject then pushes a GreenDaoManager, a DataCache, a
 * Picasso and a presenter into the fragment. App-wide objects come from the AppComponent through
 * small adapter providers. The view and lifecycle come from TxNewFragModule, and the home network
 * API comes from HomeBaseModule. Only the network API is cached inside this component; every other
 * value is fetched from its source on each request.
 */
package com.sydetia.studentcard.guard.fragments.new_homefragment;

import com.sydetia.studentcard.guard.net.HomeBaseModule;
import com.sydetia.studentcard.guard.net.HomeBaseModule_ProvidesChatNetApiFactory;
import com.sydetia.studentcard.guard.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerTxNewHomeComponent implements TxNewHomeComponent {
  /**
   * Reads the manager from the AppComponent. The presenter factory and the fragment injector both
   * use this provider.
   */
  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<Picasso> getPicassoProvider;

  /**
   * The view and lifecycle providers read the values held by the supplied TxNewFragModule, so they
   * return what was passed to that module's constructor.
   */
  private Provider<TxNewHomeFragContract.TxNewFragView> providerTxNewViewProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providerLifecyclerProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  /**
   * Wrapped in DoubleCheck, so the presenter and all later injects share one HomeNetApi per
   * component.
   */
  private Provider<HomeNetApi> providesChatNetApiProvider;

  /**
   * Not cached: each get builds a new presenter with arguments freshly taken from the providers
   * above.
   */
  private Provider<TxNewHomeFragPresenter> txNewHomeFragPresenterProvider;

  private MembersInjector<TxNewHomeFragment> txNewHomeFragmentMembersInjector;

  private DaggerTxNewHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider must be assigned before it is handed to a create call,
   * because the factories capture the references they receive. For example, the chat API factory
   * needs provideRetrofitProvider set first, and the presenter factory needs the view, lifecycle,
   * API, cache and DAO providers.
   */
  private void initialize(final Builder builder) {
    this.getGreenDaoManagerProvider =
        new AppComponentGreenDaoManagerProvider(builder.appComponent);
    this.getDataCacheProvider = new AppComponentDataCacheProvider(builder.appComponent);
    this.getPicassoProvider = new AppComponentPicassoProvider(builder.appComponent);
    this.providerTxNewViewProvider =
        TxNewFragModule_ProviderTxNewViewFactory.create(builder.txNewFragModule);
    this.providerLifecyclerProvider =
        TxNewFragModule_ProviderLifecyclerFactory.create(builder.txNewFragModule);
    this.provideRetrofitProvider =
        new AppComponentRetrofitBuilderProvider(builder.appComponent);
    // DoubleCheck runs HomeBaseModule's method on the first get and then returns that same API for
    // the life of this component.
    this.providesChatNetApiProvider =
        DoubleCheck.provider(
            HomeBaseModule_ProvidesChatNetApiFactory.create(
                builder.homeBaseModule, provideRetrofitProvider));
    // The no-op members injector means nothing more is injected into the presenter after it is
    // built. Its inputs are only the five providers passed here.
    this.txNewHomeFragPresenterProvider =
        TxNewHomeFragPresenter_Factory.create(
            MembersInjectors.<TxNewHomeFragPresenter>noOp(),
            providerTxNewViewProvider,
            providerLifecyclerProvider,
            providesChatNetApiProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider);
    // The fragment injector uses the same manager and cache providers as the presenter, so both
    // read from the same AppComponent getters.
    this.txNewHomeFragmentMembersInjector =
        TxNewHomeFragment_MembersInjector.create(
            getGreenDaoManagerProvider,
            getDataCacheProvider,
            getPicassoProvider,
            txNewHomeFragPresenterProvider);
  }

  @Override
  public void inject(TxNewHomeFragment txNewHomeFragment) {
    txNewHomeFragmentMembersInjector.injectMembers(txNewHomeFragment);
  }

  /**
   * Collects the modules and the AppComponent. Each setter rejects null at once through
   * checkNotNull, and build checks that the required parts are present.
   */
  public static final class Builder {
    private TxNewFragModule txNewFragModule;

    private HomeBaseModule homeBaseModule;

    private AppComponent appComponent;

    private Builder() {}

    public TxNewHomeComponent build() {
      // TxNewFragModule cannot be created here because its constructor needs the fragment's view
      // and lifecycle provider.
      if (txNewFragModule == null) {
        throw new IllegalStateException(
            TxNewFragModule.class.getCanonicalName() + " must be set");
      }
      // HomeBaseModule has a no-argument constructor, so a missing one is created here instead of
      // being rejected.
      if (homeBaseModule == null) {
        this.homeBaseModule = new HomeBaseModule();
      }
      // The AppComponent supplies the Retrofit builder, the DAO manager, the cache and Picasso,
      // and it cannot be created here.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder is passed whole and its fields are read once in initialize, so calling setters
      // after build does not change this component.
      return new DaggerTxNewHomeComponent(this);
    }

    public Builder txNewFragModule(TxNewFragModule txNewFragModule) {
      this.txNewFragModule = Preconditions.checkNotNull(txNewFragModule);
      return this;
    }

    public Builder homeBaseModule(HomeBaseModule homeBaseModule) {
      this.homeBaseModule = Preconditions.checkNotNull(homeBaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns an AppComponent getter into a Provider. Each get calls the getter again, and a null
   * result becomes a NullPointerException with the message shown.
   */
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

  /**
   * Same adapter pattern, here for the DataCache getter.
   */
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

  /**
   * Same adapter pattern, here for the Picasso getter.
   */
  private static class AppComponentPicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    AppComponentPicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          appComponent.getPicasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, but it calls provideRetrofit. The builder it returns feeds
   * HomeBaseModule's API factory.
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
}
