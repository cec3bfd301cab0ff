/*
 * Builds the object graph for the feedback list screen and injects a presenter into
 * FeedbackListActivity. The Builder collects the presenter module, the application-wide
 * AppComponent and an optional MineNetModule. The constructor then wires a chain of providers in
 * initialize. The Retrofit builder and DataCache come from AppComponent, the network API from
 * MineNetModule, and the view from the presenter module. These feed the presenter factory, whose
 * provider backs the activity members injector that inject uses.
 */
package com.dorrelix.mine.function.feedback_list;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerFeedbackListComponent implements FeedbackListComponent {
  private MembersInjector<FeedbackListPresenter> feedbackListPresenterMembersInjector;
  private Provider<FeedbackListContract.View> providesFeedbackViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<FeedbackListPresenter> feedbackListPresenterProvider;

  private MembersInjector<FeedbackListActivity> feedbackListActivityMembersInjector;

  private DaggerFeedbackListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order, because each one is handed the providers it reads
   * from. A provider must be assigned before any line that passes it on, or that line would
   * capture a null field value.
   */
  private void initialize(final Builder builder) {
    this.feedbackListPresenterMembersInjector =
      FeedbackListPresenter_MembersInjector.create();
    this.providesFeedbackViewProvider =
      FeedbackListPresenterModule_ProvidesFeedbackViewFactory.create(
        builder.feedbackListPresenterModule);
    // AppComponent exposes plain methods rather than Provider objects, so it is reached through
    // the small wrapper classes at the bottom of this class.
    this.provideRetrofitProvider =
      new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(
        builder.appComponent);
    this.providesMineNetApiProvider =
      MineNetModule_ProvidesMineNetApiFactory.create(
        builder.mineNetModule, provideRetrofitProvider);
    this.getDataCacheProvider =
      new com_lk_baselibrary_dagger_AppComponent_getDataCache(
        builder.appComponent);
    this.feedbackListPresenterProvider =
      FeedbackListPresenter_Factory.create(
              feedbackListPresenterMembersInjector,
        providesFeedbackViewProvider,
        providesMineNetApiProvider,
        getDataCacheProvider);
    this.feedbackListActivityMembersInjector =
      FeedbackListActivity_MembersInjector.create(feedbackListPresenterProvider);
  }

  /**
   * Each call asks the presenter provider for a presenter and stores it in the activity's field.
   * The injector rejects a null activity.
   */
  @Override
  public void inject(FeedbackListActivity activity) {
    feedbackListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedbackListPresenterModule feedbackListPresenterModule;

    private AppComponent appComponent;

    private MineNetModule mineNetModule;

    private Builder() {
    }

    /**
     * The presenter module and AppComponent are required, and a missing one throws
     * IllegalStateException. The presenter module is checked first, so when both are missing only
     * it is named. MineNetModule is optional and defaults to a fresh instance.
     */
    public FeedbackListComponent build() {
      if (feedbackListPresenterModule == null) {
        throw new IllegalStateException(
            FeedbackListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackListComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull, so a null argument fails here rather
     * than later in build.
     */
    public Builder feedbackListPresenterModule(FeedbackListPresenterModule feedbackListPresenterModule) {
      this.feedbackListPresenterModule = Preconditions.checkNotNull(feedbackListPresenterModule);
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
      // If AppComponent returns null, checkNotNull throws a NullPointerException with this message
      // when get is called for a dependent object.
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
      // This follows the same null rule as the Retrofit wrapper. There is one wrapper for each
      // AppComponent method the graph reads.
      return Preconditions.checkNotNull(appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
