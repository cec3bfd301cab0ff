/*
 * Builds the object graph for NormalQesActivity. The Builder collects the presenter module, the
 * network module and AppComponent, and initialize turns them into providers in dependency order,
 * so each factory gets the providers it needs. Retrofit.Builder and DataCache come from
 * AppComponent through two small adapter providers. The view comes from NormalQesPresenterModule,
 * and MineNetApi is built from the Retrofit provider. inject then hands the activity to a members
 * injector, which pulls a presenter and a DataCache from those providers.
 */
package com.dorrelix.mine.function.normal_question;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.ActivityModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerNormalQComponent implements NormalQComponent {
  private Provider<NormalQContract.IView> providesFeedbackViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<NormalQesPersenter> normalQesPersenterProvider;

  private MembersInjector<NormalQesActivity> normalQesActivityMembersInjector;

  private DaggerNormalQComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field is assigned before the factory that takes it is created. The factories
   * receive the field values, so reading a field before its assignment would pass null into them.
   */
  private void initialize(final Builder builder) {
    this.providesFeedbackViewProvider =
        NormalQesPresenterModule_ProvidesFeedbackViewFactory.create(
            builder.normalQesPresenterModule);
    // AppComponent is asked for the Retrofit.Builder only when this provider's get() runs, not
    // while the graph is being wired.
    this.provideRetrofitProvider = new AppComponentRetrofitBuilderProvider(builder.appComponent);
    this.providesMineNetApiProvider =
        MineNetModule_ProvidesMineNetApiFactory.create(
            builder.mineNetModule, provideRetrofitProvider);
    this.getDataCacheProvider = new AppComponentDataCacheProvider(builder.appComponent);
    // The factory takes the view, API and cache providers in the order of NormalQesPersenter's
    // constructor parameters.
    this.normalQesPersenterProvider =
        NormalQesPersenter_Factory.create(
            providesFeedbackViewProvider, providesMineNetApiProvider, getDataCacheProvider);
    // The activity's DataCache and the presenter's DataCache come from the same
    // getDataCacheProvider.
    this.normalQesActivityMembersInjector =
        NormalQesActivity_MembersInjector.create(normalQesPersenterProvider, getDataCacheProvider);
  }

  @Override
  public void inject(NormalQesActivity activity) {
    // Fills the activity's injected fields at call time. A null activity makes the injector throw
    // NullPointerException.
    normalQesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NormalQesPresenterModule normalQesPresenterModule;

    private MineNetModule mineNetModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * normalQesPresenterModule and appComponent are required, and a missing one fails with an
     * IllegalStateException naming its type. mineNetModule falls back to a new MineNetModule, so
     * setting it is optional.
     */
    public NormalQComponent build() {
      if (normalQesPresenterModule == null) {
        throw new IllegalStateException(
            NormalQesPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNormalQComponent(this);
    }

    public Builder normalQesPresenterModule(NormalQesPresenterModule normalQesPresenterModule) {
      // Null is rejected here, when the setter is called, instead of surfacing later at build().
      this.normalQesPresenterModule = Preconditions.checkNotNull(normalQesPresenterModule);
      return this;
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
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

  private static class AppComponentRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // If AppComponent returns null, this throws NullPointerException with the given message, so
      // a null builder never reaches the MineNetApi factory.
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
      // Same null check as the Retrofit adapter, applied to the DataCache handed to both the
      // presenter and the activity.
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
