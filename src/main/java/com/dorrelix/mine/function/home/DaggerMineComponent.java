/*
 * Assembles the injector for MineFragment. The Builder collects a presenter module, an optional
 * network module and the app-level component, and build checks them before construction.
 * initialize wires providers so that each one exists before the factory that uses it: app-level
 * objects come through small adapter classes, the network API comes from the app's Retrofit
 * builder, and the presenter comes from the view module and a model factory. inject hands a
 * fragment to the members injector, which fills it from those providers. The Builder setters may
 * be called in any order, but build comes last.
 */
package com.dorrelix.mine.function.home;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMineComponent implements MineComponent {
  private Provider<DataCache> getDataCacheProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private Provider<MineContract.View> providesHomeViewProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MinePresenter> minePresenterMembersInjector;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private DaggerMineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider is passed to a later factory, so it must be assigned before the line that uses
    // it. The presenter chain is built first because the fragment injector at the end takes
    // minePresenterProvider.
    this.minePresenterMembersInjector = MinePresenter_MembersInjector.create();
    this.providesHomeViewProvider = MinePresenterModule_ProvidesHomeViewFactory.create(builder.minePresenterModule);
    this.minePresenterProvider = MinePresenter_Factory.create(minePresenterMembersInjector, providesHomeViewProvider, MineModel_Factory.create());
    // These adapters call AppComponent each time get runs and do not cache, so any sharing of
    // instances comes from AppComponent itself.
    this.getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    this.getPicassoProvider = new com_lk_baselibrary_dagger_AppComponent_getPicasso(builder.appComponent);
    this.getGreenDaoManagerProvider = new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);
    this.provideRetrofitProvider = new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    // The API provider wraps the Retrofit builder provider assigned just above and uses it when an
    // API is requested.
    this.providesMineNetApiProvider = MineNetModule_ProvidesMineNetApiFactory.create(builder.mineNetModule, provideRetrofitProvider);
    // Presenter, cache, Picasso, GreenDao manager and API providers are passed in the order
    // MineFragment_MembersInjector.create declares them.
    this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(minePresenterProvider, getDataCacheProvider, getPicassoProvider, getGreenDaoManagerProvider, providesMineNetApiProvider);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    // All injection work is delegated to the members injector built in initialize.
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  public static final class Builder {
    private MinePresenterModule minePresenterModule;

    private MineNetModule mineNetModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MineComponent build() {
      // Only the presenter module and the app component are required, and a missing one throws
      // here at build time. The network module falls back to a new default instance.
      if (minePresenterModule == null) {
        throw new IllegalStateException(MinePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder minePresenterModule(MinePresenterModule minePresenterModule) {
      // Setters reject null at once. A module that is null fails here, and a required module that
      // was never set fails in build.
      this.minePresenterModule = Preconditions.checkNotNull(minePresenterModule);
      return this;
    }

    public Builder mineNetModule(MineNetModule mineNetModule) {
      this.mineNetModule = Preconditions.checkNotNull(mineNetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes one AppComponent getter as a Provider so generated factories can take it like any
   * other dependency.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      // A null from AppComponent raises a NullPointerException with this message when the value is
      // requested, not when the component is built.
      return Preconditions.checkNotNull(appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_getPicasso implements Provider<Picasso> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getPicasso(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
