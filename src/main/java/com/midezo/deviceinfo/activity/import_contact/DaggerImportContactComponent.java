/*
 * Builds the object graph for the contact import screen. build() checks the modules and the parent
 * component, initialize() wires a chain of providers, and inject() gives the activity its
 * presenter, network API, Rx helper, data cache and lifecycle provider. ActivityModule and
 * AppComponent must be supplied before build(), while a BaseModule is created if none was set. The
 * Rx helper and network API are wrapped in DoubleCheck, so one instance of each is shared per
 * component. The Retrofit builder and data cache are fetched from the parent AppComponent through
 * two small adapter classes.
 */
package com.midezo.deviceinfo.activity.import_contact;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerImportContactComponent implements ImportContactComponent {
  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private MembersInjector<LetterSortContactActivity> letterSortContactActivityMembersInjector;

  private Provider<ImportContactPresenter> importContactPresenterProvider;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing ActivityModule or
   * AppComponent.
   */
  private DaggerImportContactComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order follows dependencies. The presenter provider needs the view, lifecycle
   * and Rx providers, so those come first. The net API provider needs the Retrofit provider. The
   * members injector is last because it takes the presenter, net API, Rx helper, data cache and
   * lifecycle providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck keeps the first result, so the presenter and the activity receive the same
    // RxHelper.
    this.provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // This provider is not cached, so each get() constructs a new presenter. The no-op members
    // injector means only the constructor supplies its dependencies.
    this.importContactPresenterProvider =
        ImportContactPresenter_Factory.create(
            MembersInjectors.<ImportContactPresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider);

    // Asks the parent component for a Retrofit builder each time get() is called.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    // Cached per component, so the parent's Retrofit builder is requested only when the API is
    // first needed.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    this.letterSortContactActivityMembersInjector =
        LetterSortContactActivity_MembersInjector.create(
            importContactPresenterProvider,
            provideNetApiProvider,
            provideRxUtilsProvider,
            getDataCacheProvider,
            providerLifecycleProvider);
  }

  /**
   * Fills the activity's injected fields. The activity calls this in onCreate before any of those
   * fields are used.
   */
  @Override
  public void inject(LetterSortContactActivity activity) {
    letterSortContactActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names the missing type. For example, if
     * appComponent(...) was never called, the message is AppComponent's canonical name followed by
     * " must be set".
     */
    public ImportContactComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImportContactComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull and returns this, so calls can be
     * chained.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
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

  /**
   * Exposes the parent's provideRetrofit() as a Provider, and throws if it returns null.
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

  /**
   * Exposes the parent's getDataCache() as a Provider, with the same null check.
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
}
