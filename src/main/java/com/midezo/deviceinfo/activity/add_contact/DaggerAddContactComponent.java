/*
 * Implements AddContactComponent by wiring every provider once in initialize, when build() creates
 * the component, and then passing each activity to a members injector that sets its fields.
 * Bindings from AppComponent arrive through three small adapter providers. The network API,
 * RxHelper and DaoSession are wrapped in DoubleCheck, so one component instance creates each of
 * them at most once, while the lifecycle provider is not cached. The four activities share the
 * same provider instances, so the cached objects are shared by every activity injected through one
 * component.
 */
package com.midezo.deviceinfo.activity.add_contact;

import com.midezo.deviceinfo.activity.contact.EditHomeFamilyActivity;
import com.midezo.deviceinfo.activity.contact.EditHomeFamilyActivity_MembersInjector;
import com.midezo.deviceinfo.activity.contact.HomeContactActivity;
import com.midezo.deviceinfo.activity.contact.HomeContactActivity_MembersInjector;
import com.midezo.deviceinfo.activity.contact.WhiteContactsActivity;
import com.midezo.deviceinfo.activity.contact.WhiteContactsActivity_MembersInjector;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideDaoSessionFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAddContactComponent implements AddContactComponent {
  /**
   * Supplies the Retrofit.Builder from AppComponent on each get and feeds the network API factory.
   */
  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private MembersInjector<AddContactActivity> addContactActivityMembersInjector;

  private MembersInjector<EditHomeFamilyActivity> editHomeFamilyActivityMembersInjector;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private MembersInjector<HomeContactActivity> homeContactActivityMembersInjector;

  private MembersInjector<WhiteContactsActivity> whiteContactsActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * dependencies.
   */
  private DaggerAddContactComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: each provider must be assigned before a later factory or injector captures
    // it. For example, provideRetrofitProvider comes before provideNetApiProvider, and
    // getGreenDaoManagerProvider comes before provideDaoSessionProvider.
    this.provideRetrofitProvider =
        new RetrofitBuilderProvider(builder.appComponent);

    // DoubleCheck keeps the first JokeNetApi built, so every activity injected by this component
    // gets the same instance.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(
                builder.baseModule, provideRetrofitProvider));

    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.getDataCacheProvider =
        new DataCacheProvider(builder.appComponent);

    // Not wrapped in DoubleCheck, so each get goes back to ActivityModule.
    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // AddContactActivity and EditHomeFamilyActivity take the same four providers, and neither
    // receives a DaoSession.
    this.addContactActivityMembersInjector =
        AddContactActivity_MembersInjector.create(
            provideNetApiProvider,
            provideRxUtilsProvider,
            getDataCacheProvider,
            providerLifecycleProvider);

    this.editHomeFamilyActivityMembersInjector =
            EditHomeFamilyActivity_MembersInjector.create(
                    provideNetApiProvider,
                    provideRxUtilsProvider,
                    getDataCacheProvider,
                    providerLifecycleProvider);

    this.getGreenDaoManagerProvider =
        new GreenDaoManagerProvider(builder.appComponent);

    // DaoSession is cached per component, like the network API, and is built from the
    // GreenDaoManager that AppComponent returns.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // HomeContactActivity and WhiteContactsActivity receive DaoSession as a fifth provider on top
    // of the four shared ones.
    this.homeContactActivityMembersInjector =
        HomeContactActivity_MembersInjector.create(
            provideNetApiProvider,
            provideRxUtilsProvider,
            getDataCacheProvider,
            providerLifecycleProvider,
            provideDaoSessionProvider);

    this.whiteContactsActivityMembersInjector =
        WhiteContactsActivity_MembersInjector.create(
            provideNetApiProvider,
            provideRxUtilsProvider,
            getDataCacheProvider,
            providerLifecycleProvider,
            provideDaoSessionProvider);
  }

  /**
   * Each inject delegates to the matching members injector, which sets the activity's fields from
   * the providers above.
   */
  @Override
  public void inject(AddContactActivity addContactActivity) {
    addContactActivityMembersInjector.injectMembers(addContactActivity);
  }

  @Override
  public void inject(EditHomeFamilyActivity addHomeFamilyActivity) {
    editHomeFamilyActivityMembersInjector.injectMembers(addHomeFamilyActivity);
  }

  @Override
  public void inject(HomeContactActivity homeContactActivity) {
    homeContactActivityMembersInjector.injectMembers(homeContactActivity);
  }

  @Override
  public void inject(WhiteContactsActivity whiteContactsActivity) {
    whiteContactsActivityMembersInjector.injectMembers(whiteContactsActivity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Dependencies are checked only here. BaseModule has a no-argument default, but ActivityModule
     * and AppComponent cannot be created here and must be supplied.
     */
    public AddContactComponent build() {
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (activityModule == null) {
        // For example, builder().appComponent(c).build() without activityModule fails at this
        // point with an IllegalStateException naming ActivityModule.
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddContactComponent(this);
    }

    /**
     * Each setter rejects null at once through Preconditions.checkNotNull and returns this for
     * chaining. Calling a setter twice keeps the last value.
     */
    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getGreenDaoManager to a Provider so it can feed the DaoSession factory.
   * Each get calls AppComponent again.
   */
  private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      // If AppComponent returns null, this throws NullPointerException with the given message
      // instead of passing null into the graph.
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Same adapter pattern for the Retrofit.Builder, which reaches the rest of the graph only
   * through the network API factory.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
