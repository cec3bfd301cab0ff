/*
 * Builds the object graph that fills a QuestionListActivity. A Builder collects the screen's
 * QuestionListModule, a MineNetModule and the app-wide AppComponent. initialize then wires
 * providers so that each presenter request pulls three things: the view from the module, a
 * MineNetApi made from the AppComponent's Retrofit.Builder, and the DataCache. inject hands the
 * activity to a members injector that sets the presenter and the data cache. None of the providers
 * is wrapped in a caching provider here, so values are produced again on each request.
 */
package com.dorrelix.mine.function.question_list;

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

public final class DaggerQuestionListComponent implements QuestionListComponent {
  private Provider<QuestionListContract.IView> providesQuestionListViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<QuestionListPresenter> questionListPresenterProvider;

  private MembersInjector<QuestionListActivity> questionListActivityMembersInjector;

  private DaggerQuestionListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here: each provider is created after the providers it receives. The Retrofit
    // provider therefore precedes the API provider, and the presenter provider comes after the
    // view, API and data-cache providers.
    this.providesQuestionListViewProvider =
        QuestionListModule_ProvidesQuestionListViewFactory.create(builder.questionListModule);
    // Retrofit.Builder and DataCache are not built in this class. The adapter classes at the
    // bottom fetch them from the AppComponent on every get call.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    this.providesMineNetApiProvider =
        MineNetModule_ProvidesMineNetApiFactory.create(
            builder.mineNetModule, provideRetrofitProvider);
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    this.questionListPresenterProvider =
        QuestionListPresenter_Factory.create(
            providesQuestionListViewProvider, providesMineNetApiProvider, getDataCacheProvider);
    this.questionListActivityMembersInjector =
        QuestionListActivity_MembersInjector.create(
            questionListPresenterProvider, getDataCacheProvider);
  }

  @Override
  public void inject(QuestionListActivity activity) {
    // Runs the whole provider chain on every call, so calling inject a second time builds a second
    // presenter through QuestionListPresenter_Factory.
    questionListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private QuestionListModule questionListModule;

    private MineNetModule mineNetModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * QuestionListModule and AppComponent are required, and a missing one raises an
     * IllegalStateException that names its type. A missing MineNetModule is instead replaced by a
     * default instance.
     */
    public QuestionListComponent build() {
      if (questionListModule == null) {
        throw new IllegalStateException(
            QuestionListModule.class.getCanonicalName() + " must be set");
      }
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuestionListComponent(this);
    }

    /**
     * Each setter null-checks its argument when called, so a null fails here rather than later in
     * build.
     */
    public Builder questionListModule(QuestionListModule questionListModule) {
      this.questionListModule = Preconditions.checkNotNull(questionListModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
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

  /**
   * Adapts the AppComponent's provideRetrofit method to a Provider, and get throws a
   * NullPointerException with a message if the component returns null.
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
   * Same adapter pattern for the AppComponent's getDataCache method, with the same null check on
   * every get.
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
