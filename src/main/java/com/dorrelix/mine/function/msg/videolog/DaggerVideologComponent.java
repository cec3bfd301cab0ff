/*
 * Assembles the object graph that hands a VideologPresenter to a VideologFragment. The Builder
 * collects the fragment's VideologModule and the application-wide AppComponent, and creates a
 * default NewMineNetModule if none was given. build() then runs initialize once, which wires the
 * provider chains in dependency order. inject delegates to a members injector that asks the
 * presenter provider for a presenter and assigns it to the fragment. The net API and rx helper
 * providers are wrapped in DoubleCheck, so each component instance creates them at most once; the
 * presenter provider itself is not cached here.
 */
package com.dorrelix.mine.function.msg.videolog;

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

public final class DaggerVideologComponent implements VideologComponent {
    private Provider<DataCache> getDataCacheProvider;
    private Provider<Retrofit.Builder> provideRetrofitProvider;
    private Provider<MsgRxHelper<FragmentEvent>> provideRxUtilsProvider;
    private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;
    private Provider<MineNetApi> providesNetApiProvider;
    private Provider<MsgContract.VideoView> providesNViewProvider;
    private MembersInjector<VideologFragment> videologFragmentMembersInjector;
    private Provider<VideologPresenter> videologPresenterProvider;

    /**
     * Private, so the only way in is through Builder.build(), which has already checked that the
     * required modules are present.
     */
    private DaggerVideologComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider must exist before it is passed into a later factory. For
     * example, provideRetrofitProvider must exist before providesNetApiProvider, and all five
     * inputs must exist before videologPresenterProvider.
     */
    private void initialize(final Builder builder) {

        providesNViewProvider = VideologModule_ProvidesNViewFactory.create(builder.videologModule);

        providerLifecycleProvider = VideologModule_ProviderLifecycleProviderFactory.create(builder.videologModule);

        provideRetrofitProvider = new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

        // DoubleCheck memoizes the result, so the Retrofit builder is requested only on the first
        // get, and every presenter from this component shares one MineNetApi.
        providesNetApiProvider = DoubleCheck.provider(NewMineNetModule_ProvidesNetApiFactory.create(builder.newMineNetModule, provideRetrofitProvider));

        getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

        provideRxUtilsProvider = DoubleCheck.provider(NewMineNetModule_ProvideRxUtilsFactory.create(builder.newMineNetModule));

        // MembersInjectors.noOp means nothing is set on the presenter's fields after construction;
        // all its inputs arrive through the factory's five providers.
        videologPresenterProvider = VideologPresenter_Factory.create(MembersInjectors.<VideologPresenter>noOp(), providesNViewProvider, providerLifecycleProvider, providesNetApiProvider, getDataCacheProvider, provideRxUtilsProvider);

        videologFragmentMembersInjector = VideologFragment_MembersInjector.create(videologPresenterProvider);

    }

    /**
     * Each call sets the fragment's mPresenter from videologPresenterProvider, so calling it twice
     * asks the provider again.
     */
    @Override
    public void inject(VideologFragment videologFragment) {
        videologFragmentMembersInjector.injectMembers(videologFragment);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private NewMineNetModule newMineNetModule;
        private VideologModule videologModule;

        private Builder() {
        }

        /**
         * The view module and the AppComponent must be set or build throws IllegalStateException.
         * The net module is optional because it can be made with its no-argument constructor.
         */
        public VideologComponent build() {
            if (this.videologModule == null) {
                throw new IllegalStateException(VideologModule.class.getCanonicalName() + " must be set");
            }
            if (this.newMineNetModule == null) {
                this.newMineNetModule = new NewMineNetModule();
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(com.lk.baselibrary.dagger.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideologComponent(this);
        }

        /**
         * Each setter throws at once on null through checkNotNull and returns the Builder so calls
         * can be chained.
         */
        public Builder videologModule(VideologModule videologModule) {
            this.videologModule = Preconditions.checkNotNull(videologModule);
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
     * Adapts AppComponent.getDataCache into a Provider. It calls through to the AppComponent on
     * every get and throws if that returns null.
     */
    private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
        private final AppComponent appComponent;

        com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataCache get() {
            return Preconditions.checkNotNull(this.appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the Retrofit builder, with the same null check on every get.
     */
    private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
        private final AppComponent appComponent;

        com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit.Builder get() {
            return Preconditions.checkNotNull(this.appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
