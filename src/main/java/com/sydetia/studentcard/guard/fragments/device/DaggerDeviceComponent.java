/*
 * Builds the object graph for the device screen and injects it into a DeviceFragment. Builder
 * collects a DeviceModule, an optional MyBaseModule and an AppComponent, and the constructor then
 * wires providers in initialize. App-wide objects are fetched from the AppComponent,
 * screen-specific ones come from DeviceModule, and the network API, Rx helper and DAO session are
 * cached once per component. These providers feed the DevicePresenter factory and, together with
 * Picasso, the data cache and the GreenDAO manager, the fragment's members injector that inject
 * uses. A typical call is builder().appComponent(app).deviceModule(new DeviceModule(view,
 * lifecycle)).build().inject(fragment).
 */
package com.sydetia.studentcard.guard.fragments.device;

import com.sydetia.studentcard.guard.fragments.more.base.MyBaseModule;
import com.sydetia.studentcard.guard.fragments.more.base.MyBaseModule_ProvideDaoSessionFactory;
import com.sydetia.studentcard.guard.fragments.more.base.MyBaseModule_ProvideNetApiFactory;
import com.sydetia.studentcard.guard.fragments.more.base.MyBaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public final class DaggerDeviceComponent implements DeviceComponent {
    /**
     * Each provider field is assigned exactly once in initialize, and none is usable until the
     * constructor has returned.
     */
    private Provider<JokeNetApi> provideNetApiProvider;
    private Provider<DataCache> getDataCacheProvider;
    private Provider<GreenDaoManager> getGreenDaoManagerProvider;
    private Provider<DaoSession> provideDaoSessionProvider;
    private Provider<RxHelper<FragmentEvent>> provideRxUtilsProvider;
    private Provider<IBaseView> provideViewProvider;
    private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;
    private Provider<DevicePresenter> devicePresenterProvider;
    private Provider<Picasso> getPicassoProvider;

    /**
     * Built last in initialize and reused by every inject call.
     */
    private MembersInjector<DeviceFragment> deviceFragmentMembersInjector;

    private DaggerDeviceComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory call receives the current field values. A provider must
     * therefore be assigned before any provider that takes it as an argument; moving the presenter
     * factory above the net API line, for example, would hand it null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The view and lifecycle provider come straight from the DeviceModule instance passed to
        // the builder.
        this.provideViewProvider = DeviceModule_ProvideViewFactory.create(builder.deviceModule);

        this.providerLifecycleProvider =
                DeviceModule_ProviderLifecycleProviderFactory.create(builder.deviceModule);

        // The Retrofit builder is taken from the AppComponent and must be assigned before the net
        // API provider below, which is built from it.
        this.provideRetrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);

        // DoubleCheck makes the provider compute the API once and return that same instance on
        // later calls for the life of this component.
        this.provideNetApiProvider =
                DoubleCheck.provider(
                        MyBaseModule_ProvideNetApiFactory.create(
                                builder.myBaseModule, provideRetrofitProvider));

        // Not wrapped in DoubleCheck, so each get asks the AppComponent again.
        this.getDataCacheProvider = new AppComponentDataCacheProvider(builder.appComponent);

        this.provideRxUtilsProvider =
                DoubleCheck.provider(MyBaseModule_ProvideRxUtilsFactory.create(builder.myBaseModule));

        this.getGreenDaoManagerProvider = new AppComponentGreenDaoManagerProvider(builder.appComponent);

        // The DAO session is derived from the GreenDAO manager provider and cached with
        // DoubleCheck, as the API is.
        this.provideDaoSessionProvider =
                DoubleCheck.provider(
                        MyBaseModule_ProvideDaoSessionFactory.create(
                                builder.myBaseModule, getGreenDaoManagerProvider));

        // No members injection is done on the presenter itself; all six dependencies arrive
        // through its factory in this order.
        this.devicePresenterProvider =
                DevicePresenter_Factory.create(
                        MembersInjectors.<DevicePresenter>noOp(),
                        provideViewProvider,
                        providerLifecycleProvider,
                        provideNetApiProvider,
                        getDataCacheProvider,
                        provideRxUtilsProvider,
                        provideDaoSessionProvider);

        this.getPicassoProvider = new AppComponentPicassoProvider(builder.appComponent);

        // The fragment shares getDataCacheProvider and getGreenDaoManagerProvider with the
        // presenter and DAO session wiring above.
        this.deviceFragmentMembersInjector =
                DeviceFragment_MembersInjector.create(
                        devicePresenterProvider,
                        getPicassoProvider,
                        getDataCacheProvider,
                        getGreenDaoManagerProvider);
    }

    /**
     * Fills the fragment's injectable fields; a null fragment makes the injector throw
     * NullPointerException.
     */
    @Override
    public void inject(DeviceFragment deviceFragment) {
        deviceFragmentMembersInjector.injectMembers(deviceFragment);
    }

    /**
     * Adapts an AppComponent getter to a Provider. get throws NullPointerException with the given
     * message if the AppComponent returns null, so a missing app-wide object fails at injection
     * time rather than later.
     */
    private static class AppComponentDataCacheProvider implements Provider<DataCache> {
        private final AppComponent appComponent;

        AppComponentDataCacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataCache get() {
            return Preconditions.checkNotNull(
                    appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The same adapter pattern, here for the GreenDAO manager used by both the fragment and the
     * DAO session provider.
     */
    private static class AppComponentGreenDaoManagerProvider implements Provider<GreenDaoManager> {
        private final AppComponent appComponent;

        AppComponentGreenDaoManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public GreenDaoManager get() {
            return Preconditions.checkNotNull(
                    appComponent.getGreenDaoManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies a Retrofit.Builder from the AppComponent, not a built Retrofit.
     */
    private static class AppComponentRetrofitProvider implements Provider<Retrofit.Builder> {
        private final AppComponent appComponent;

        AppComponentRetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit.Builder get() {
            return Preconditions.checkNotNull(
                    appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppComponentPicassoProvider implements Provider<Picasso> {
        private final AppComponent appComponent;

        AppComponentPicassoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Picasso get() {
            return Preconditions.checkNotNull(
                    appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private Provider<Retrofit.Builder> provideRetrofitProvider;

    public static final class Builder {
        private DeviceModule deviceModule;
        private MyBaseModule myBaseModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * deviceModule and appComponent are mandatory; a missing one fails with
         * IllegalStateException naming its class. MyBaseModule defaults to a new instance when
         * none was supplied.
         */
        public DeviceComponent build() {
            if (deviceModule == null) {
                throw new IllegalStateException(DeviceModule.class.getCanonicalName() + " must be set");
            }
            if (myBaseModule == null) {
                this.myBaseModule = new MyBaseModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDeviceComponent(this);
        }

        /**
         * The setters reject null immediately via checkNotNull, so passing null throws
         * NullPointerException here rather than at build.
         */
        public Builder deviceModule(DeviceModule deviceModule) {
            this.deviceModule = Preconditions.checkNotNull(deviceModule);
            return this;
        }

        public Builder myBaseModule(MyBaseModule myBaseModule) {
            this.myBaseModule = Preconditions.checkNotNull(myBaseModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
