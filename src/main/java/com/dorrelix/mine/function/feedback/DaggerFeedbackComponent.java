/*
 * Builds the object graph for the feedback screen. A Builder collects the view module, an optional
 * network module and the app-level component. initialize then links providers so that asking for a
 * FeedbackPresenter builds one from the view, a network API made from the app's Retrofit builder,
 * and the app data cache. inject gives a FeedbackActivity a presenter built through this chain. No
 * provider here holds on to its result, so each get on the presenter provider constructs a new
 * presenter.
 */
package com.dorrelix.mine.function.feedback;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private Provider<FeedbackContract.View> providesFeedbackViewProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<DataCache> getDataCacheProvider;

  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.feedbackPresenterMembersInjector = FeedbackPresenter_MembersInjector.create();
    this.providesFeedbackViewProvider = FeedbackPresenterModule_ProvidesFeedbackViewFactory
        .create(builder.feedbackPresenterModule);
    // The app component is only stored here; provideRetrofit is called later, on each get.
    this.provideRetrofitProvider = new ProvideRetrofitProvider(builder.appComponent);
    this.providesMineNetApiProvider = MineNetModule_ProvidesMineNetApiFactory
        .create(builder.mineNetModule, provideRetrofitProvider);
    this.getDataCacheProvider = new GetDataCacheProvider(builder.appComponent);
    // The presenter provider joins a members injector, which runs setupListener after
    // construction, with the three constructor inputs.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            feedbackPresenterMembersInjector,
            providesFeedbackViewProvider,
            providesMineNetApiProvider,
            getDataCacheProvider);
    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    // Each call asks the presenter provider for a new presenter and stores it in the activity's
    // field.
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedbackPresenterModule feedbackPresenterModule;

    private MineNetModule mineNetModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The presenter module and the app component must be set, or build throws
     * IllegalStateException naming the missing class. The network module is optional and falls
     * back to a new MineNetModule.
     */
    public FeedbackComponent build() {
      if (feedbackPresenterModule == null) {
        throw new IllegalStateException(FeedbackPresenterModule.class.getCanonicalName()
            + " must be set");
      }
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackPresenterModule(FeedbackPresenterModule feedbackPresenterModule) {
      // A null argument is rejected here, at the setter call, instead of later in build.
      this.feedbackPresenterModule = Preconditions.checkNotNull(feedbackPresenterModule);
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

  private static class GetDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    GetDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      // Each call goes to the app component, and a null result throws NullPointerException with
      // this message.
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    ProvideRetrofitProvider(AppComponent appComponent) {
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
