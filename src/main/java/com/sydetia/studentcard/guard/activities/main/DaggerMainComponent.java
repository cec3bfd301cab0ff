/*
 * Wires the dependencies for MainActivity. The Builder collects a MainModule, an AppComponent and
 * an optional HomeBaseModule, and the constructor turns them into providers once. Each inject call
 * then pulls a MainPresenter, the cache, the database manager and the preferences helper from
 * those providers and writes them into the activity. The net API and the SpHelper are wrapped in
 * DoubleCheck, so each is built at most once per component, while the presenter provider makes a
 * new presenter on every get.
 */
package com.sydetia.studentcard.guard.activities.main;

import com.sydetia.studentcard.guard.net.HomeBaseModule;
import com.sydetia.studentcard.guard.net.HomeBaseModule_ProvidesChatNetApiFactory;
import com.sydetia.studentcard.guard.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerMainComponent implements MainComponent {
  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<SpHelper> providerSpHelperProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<HomeNetApi> providesChatNetApiProvider;

  private Provider<MainContract.View> providesViewProvider;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the Provider references it is given, so a provider field
   * must be assigned before the line that passes it on, or a null would be handed in.
   */
  private void initialize(final Builder builder) {
    this.mainPresenterMembersInjector = MainPresenter_MembersInjector.create();
    this.providesViewProvider = MainModule_ProvidesViewFactory.create(builder.mainModule);
    this.providerLifecycleProvider =
        MainModule_ProviderLifecycleProviderFactory.create(builder.mainModule);
    // Delegates to the parent AppComponent on every get, with no caching at this level.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    // DoubleCheck builds the HomeNetApi from the Retrofit builder on the first get, then returns
    // that same instance for the life of this component.
    this.providesChatNetApiProvider =
        DoubleCheck.provider(
            HomeBaseModule_ProvidesChatNetApiFactory.create(
                builder.homeBaseModule, provideRetrofitProvider));
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    this.getGreenDaoManagerProvider =
        new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);
    // Wrapped because providerSpHelper is @PerActivity, so the presenter and the activity receive
    // one shared SpHelper.
    this.providerSpHelperProvider =
        DoubleCheck.provider(MainModule_ProviderSpHelperFactory.create(builder.mainModule));
    // Unscoped, so each get builds a new MainPresenter from these seven providers.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            mainPresenterMembersInjector,
            providesViewProvider,
            providerLifecycleProvider,
            providesChatNetApiProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider,
            providerSpHelperProvider);
    // Takes the same cache, database and SpHelper providers as the presenter, so both objects see
    // the same scoped SpHelper.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            mainPresenterProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider,
            providerSpHelperProvider);
  }

  /**
   * Each call fills all four activity fields again, including a newly built presenter.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MainModule mainModule;

    private HomeBaseModule homeBaseModule;

    private Builder() {}

    /**
     * MainModule and AppComponent are required, and a missing one throws IllegalStateException
     * naming its type; a missing HomeBaseModule is replaced with a default instance.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (homeBaseModule == null) {
        this.homeBaseModule = new HomeBaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // A null argument fails here, at the setter, rather than later at build.
      this.mainModule = Preconditions.checkNotNull(mainModule);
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
   * Adapts AppComponent.getGreenDaoManager to a Provider. Each get calls the parent component and
   * throws a NullPointerException with the shown message if the result is null.
   */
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

  /**
   * Same pattern as above, for DataCache.
   */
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

  /**
   * Same pattern, for the Retrofit.Builder.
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
}
