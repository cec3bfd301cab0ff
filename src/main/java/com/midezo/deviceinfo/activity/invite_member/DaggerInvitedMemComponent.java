/*
 * Builds the object graph for the invite-member screen. A Builder collects an optional BaseModule
 * and a required AppComponent, and initialize wires the providers. inject then hands an
 * InvitedMemActivity to InvitedMemActivity_MembersInjector, which fills its net API, Rx helper and
 * data cache fields. Retrofit.Builder and DataCache are fetched from the AppComponent on every
 * request. The net API and Rx helper are built once per component instance and then reused.
 */
package com.midezo.deviceinfo.activity.invite_member;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerInvitedMemComponent implements InvitedMemComponent {
  private Provider<DataCache> getDataCacheProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  /**
   * Wrapped in DoubleCheck, so the first JokeNetApi built is returned to every later injection
   * through this component.
   */
  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private MembersInjector<InvitedMemActivity> invitedMemActivityMembersInjector;

  private DaggerInvitedMemComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider references passed to it at that
   * moment, so provideRetrofitProvider must be assigned before the net API factory, and all four
   * must be assigned before the members injector. Otherwise they would be captured as null.
   */
  private void initialize(final Builder builder) {
    this.provideRetrofitProvider =
        new AppComponentProvideRetrofitProvider(builder.appComponent);
    this.provideNetApiProvider =
        DoubleCheck.provider(BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    this.getDataCacheProvider =
        new AppComponentDataCacheProvider(builder.appComponent);
    this.invitedMemActivityMembersInjector =
        InvitedMemActivity_MembersInjector.create(
            provideNetApiProvider, provideRxUtilsProvider, getDataCacheProvider);
  }

  @Override
  public void inject(InvitedMemActivity invitedMemActivity) {
    invitedMemActivityMembersInjector.injectMembers(invitedMemActivity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * BaseModule defaults to a new instance when it is missing. A missing AppComponent fails here
     * with IllegalStateException rather than at the first get().
     */
    public InvitedMemComponent build() {
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvitedMemComponent(this);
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

  private static class AppComponentProvideRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentProvideRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // Asks the AppComponent again on each call, and throws NullPointerException with this
      // message if it returns null.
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
      // Same per-call lookup and null check as the Retrofit provider, but for DataCache.
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
