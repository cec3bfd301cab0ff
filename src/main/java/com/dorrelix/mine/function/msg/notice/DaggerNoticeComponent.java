/*
 * Builds the object graph that gives a NoticeFragment its NoticePresenter. The Builder collects a
 * NoticeModule, an AppComponent and an optional NewMineNetModule. initialize wires providers from
 * these into a presenter factory, and inject puts a presenter into the fragment's field. The net
 * API and Rx helper providers are wrapped in DoubleCheck, so one component instance makes each at
 * most once and reuses it. Retrofit.Builder and DataCache are fetched from the AppComponent on
 * every get.
 */
package com.dorrelix.mine.function.msg.notice;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.function.msg.base.NewMineNetModule;
import com.dorrelix.mine.function.msg.base.NewMineNetModule_ProvideRxUtilsFactory;
import com.dorrelix.mine.function.msg.base.NewMineNetModule_ProvidesNetApiFactory;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 *<br> description: 消息通知的Dagger连接类
 */

public final class DaggerNoticeComponent implements NoticeComponent {
  /**
   * Not wrapped in DoubleCheck, so nothing in this component caches the presenter it yields.
   */
  private Provider<NoticePresenter> noticePresenterProvider;

  private Provider<MineNetApi> providesNetApiProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<MsgRxHelper<FragmentEvent>> provideRxUtilsProvider;

  private Provider<MsgContract.NView> providesNViewProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;

  private MembersInjector<NoticeFragment> noticeFragmentMembersInjector;

  /**
   * Private, so the only way in is Builder.build, which has already checked that the required
   * modules are present.
   */
  private DaggerNoticeComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providesNViewProvider = NoticeModule_ProvidesNViewFactory.create(builder.noticeModule);
    this.providerLifecycleProvider = NoticeModule_ProviderLifecycleProviderFactory.create(builder.noticeModule);
    this.provideRetrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);
    this.providesNetApiProvider =
        DoubleCheck.provider(NewMineNetModule_ProvidesNetApiFactory.create(builder.newMineNetModule, provideRetrofitProvider));
    this.getDataCacheProvider = new AppComponentDataCacheProvider(builder.appComponent);
    this.provideRxUtilsProvider =
        DoubleCheck.provider(NewMineNetModule_ProvideRxUtilsFactory.create(builder.newMineNetModule));
    // The no-op members injector means the presenter gets only its constructor arguments and no
    // field injection.
    this.noticePresenterProvider = NoticePresenter_Factory.create(MembersInjectors.<NoticePresenter>noOp(), providesNViewProvider, providerLifecycleProvider, providesNetApiProvider, getDataCacheProvider, provideRxUtilsProvider);
    this.noticeFragmentMembersInjector = NoticeFragment_MembersInjector.create(noticePresenterProvider);
  }

  @Override
  public void inject(NoticeFragment noticeFragment) {
    noticeFragmentMembersInjector.injectMembers(noticeFragment);
  }

  /**
   * Fields stay null until their setter runs; build decides which of them may be left unset.
   */
  public static final class Builder {
    private NoticeModule noticeModule;

    private NewMineNetModule newMineNetModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * NoticeModule and AppComponent are required and missing ones throw IllegalStateException.
     * NewMineNetModule falls back to a no-argument instance.
     */
    public NoticeComponent build() {
      if (noticeModule == null) {
        throw new IllegalStateException(NoticeModule.class.getCanonicalName() + " must be set");
      }
      if (newMineNetModule == null) {
        this.newMineNetModule = new NewMineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeComponent(this);
    }

    /**
     * Setters reject null immediately through checkNotNull, so a null module fails here rather
     * than at build.
     */
    public Builder noticeModule(NoticeModule noticeModule) {
      this.noticeModule = Preconditions.checkNotNull(noticeModule);
      return this;
    }

    public Builder newMineNetModule(NewMineNetModule newMineNetModule) {
      this.newMineNetModule = Preconditions.checkNotNull(newMineNetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getDataCache into a Provider. A null result fails with a
   * NullPointerException carrying the given message instead of reaching the presenter.
   */
  private static class AppComponentDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    AppComponentDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.provideRetrofit. It is consumed only by the net API factory,
   * whose DoubleCheck wrapper limits how often it is asked.
   */
  private static class AppComponentRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
