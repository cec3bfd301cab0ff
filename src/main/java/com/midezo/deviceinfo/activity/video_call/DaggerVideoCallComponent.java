/*
 * Builds the dependency graph for the video call screen and injects it into a VideoCallActivity. A
 * Builder collects an ActivityModule, a BaseModule and an AppComponent. The constructor then runs
 * initialize once to chain providers together. inject hands the activity to a members injector,
 * which pulls a presenter, a DataCache and a GreenDaoManager from those providers. Values owned by
 * the AppComponent are reached through small adapter providers that reject null results. The
 * RxHelper, net API and DaoSession providers are wrapped in DoubleCheck, so each is created once
 * per component instance; the view, lifecycle and presenter providers are not cached here.
 */
package com.midezo.deviceinfo.activity.video_call;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideDaoSessionFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerVideoCallComponent implements VideoCallComponent {
    private Provider<DataCache> getDataCacheProvider;

    private Provider<GreenDaoManager> getGreenDaoManagerProvider;

    private Provider<DaoSession> provideDaoSessionProvider;

    private Provider<JokeNetApi> provideNetApiProvider;

    private Provider<Retrofit.Builder> provideRetrofitProvider;

    private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

    private Provider<IBaseView> provideViewProvider;

    private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

    private MembersInjector<VideoCallActivity> videoCallActivityMembersInjector;

    private Provider<VideoCallPersenter> videoCallPersenterProvider;

    private DaggerVideoCallComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

        this.providerLifecycleProvider = ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

        // DoubleCheck makes the RxHelper lazy and single for this component, so every presenter
        // built from it shares one instance.
        this.provideRxUtilsProvider =
                DoubleCheck.provider(
                        BaseModule_ProvideRxUtilsFactory.create(
                                builder.baseModule));

        this.provideRetrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);

        this.provideNetApiProvider =
                DoubleCheck.provider(
                        BaseModule_ProvideNetApiFactory.create(
                                builder.baseModule, provideRetrofitProvider));

        this.getDataCacheProvider = new AppComponentDataCacheProvider(builder.appComponent);

        this.getGreenDaoManagerProvider = new AppComponentGreenDaoManagerProvider(builder.appComponent);

        // The DaoSession is built from the GreenDaoManager on first request and then reused for
        // the life of this component.
        this.provideDaoSessionProvider =
                DoubleCheck.provider(
                        BaseModule_ProvideDaoSessionFactory.create(
                                builder.baseModule, getGreenDaoManagerProvider));

        // The no-op members injector means the presenter gets everything through its constructor.
        // Because this provider is not wrapped, each request builds a new presenter.
        this.videoCallPersenterProvider =
                VideoCallPersenter_Factory.create(
                        MembersInjectors.<VideoCallPersenter>noOp(),
                        provideViewProvider,
                        providerLifecycleProvider,
                        provideRxUtilsProvider,
                        provideNetApiProvider,
                        getDataCacheProvider,
                        provideDaoSessionProvider);

        // The injector shares the DataCache and GreenDaoManager provider objects that also feed
        // the presenter and the DaoSession.
        this.videoCallActivityMembersInjector =
                VideoCallActivity_MembersInjector.create(
                        videoCallPersenterProvider,
                        getDataCacheProvider,
                        getGreenDaoManagerProvider);
    }

    @Override
    public void inject(VideoCallActivity activity) {
        // Every call runs the full injection again, so injecting the same activity twice gives it
        // a second, newly built presenter.
        videoCallActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ActivityModule activityModule;

        private AppComponent appComponent;

        private BaseModule baseModule;

        private Builder() {
        }

        /**
         * activityModule and appComponent are required, and a missing one throws
         * IllegalStateException naming its class; baseModule falls back to a new BaseModule. For
         * example, builder().appComponent(app).build() with no activity module fails with the
         * ActivityModule message.
         */
        public VideoCallComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (baseModule == null) {
                this.baseModule = new BaseModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoCallComponent(this);
        }

        /**
         * The setters reject null with checkNotNull. Passing null therefore throws at once instead
         * of falling back to the default BaseModule in build.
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
     * Each get calls the AppComponent method again rather than caching its result. A null return
     * becomes a NullPointerException carrying the message below.
     */
    private static class AppComponentDataCacheProvider implements Provider<DataCache> {
        private final AppComponent appComponent;

        AppComponentDataCacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataCache get() {
            return Preconditions.checkNotNull(appComponent.getDataCache(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppComponentRetrofitProvider implements Provider<Retrofit.Builder> {
        private final AppComponent appComponent;

        AppComponentRetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit.Builder get() {
            return Preconditions.checkNotNull(appComponent.provideRetrofit(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppComponentGreenDaoManagerProvider implements Provider<GreenDaoManager> {
        private final AppComponent appComponent;

        AppComponentGreenDaoManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public GreenDaoManager get() {
            return Preconditions.checkNotNull(appComponent.getGreenDaoManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
