package com.dorrelix.mine.function.msg;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires MsgActivity's presenter. The view comes from MsgPresenterModule, the network API from
 * MineNetModule over the app's Retrofit builder, and the cache from AppComponent.
 */
public final class DaggerMsgComponent implements MsgComponent {
  private MembersInjector<MsgPresenter> msgPresenterMembersInjector;

  private Provider<MsgContract.View> providesMsgViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<MsgPresenter> msgPresenterProvider;

  private MembersInjector<MsgActivity> msgActivityMembersInjector;

  private DaggerMsgComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it takes. For example, the API factory needs the
   * Retrofit provider made just before it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.msgPresenterMembersInjector = MsgPresenter_MembersInjector.create();
    this.providesMsgViewProvider = MsgPresenterModule_ProvidesMsgViewFactory.create(builder.msgPresenterModule);
    this.provideRetrofitProvider = new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    this.providesMineNetApiProvider = MineNetModule_ProvidesMineNetApiFactory.create(builder.mineNetModule, provideRetrofitProvider);
    this.getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    // Nothing here caches the providers, so every inject builds a new presenter.
    this.msgPresenterProvider = MsgPresenter_Factory.create(msgPresenterMembersInjector, providesMsgViewProvider, providesMineNetApiProvider, getDataCacheProvider);
    this.msgActivityMembersInjector = MsgActivity_MembersInjector.create(msgPresenterProvider);
  }

  @Override
  public void inject(MsgActivity msgActivity) {
    msgActivityMembersInjector.injectMembers(msgActivity);
  }

  public static final class Builder {
    private MsgPresenterModule msgPresenterModule;

    private MineNetModule mineNetModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The presenter module has no default because it carries the screen's view. An unset
     * MineNetModule is built empty. AppComponent must come from the application.
     */
    public MsgComponent build() {
      if (msgPresenterModule == null) {
        throw new IllegalStateException(MsgPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMsgComponent(this);
    }

    public Builder msgPresenterModule(MsgPresenterModule msgPresenterModule) {
      // The setters reject null at once, so build only has to catch modules that were never set.
      this.msgPresenterModule = Preconditions.checkNotNull(msgPresenterModule);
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

  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null from the app component fails here, on each get, not when the component is built.
      return Preconditions.checkNotNull(appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
