/*
 * Builds the dependency graph for the chat screen and fills a ChatActivity's injected fields from
 * it. The Builder collects a ChatModule, an AppComponent and, optionally, a ChatBaseModule.
 * build() validates them and passes itself to the constructor, which wires every provider once in
 * initialize(). Objects owned by the application-wide AppComponent are reached through small
 * adapter providers that call its getters on each request. Only the ChatNetApi provider is wrapped
 * in DoubleCheck, so one ChatNetApi is created per component instance; the other providers are
 * left unwrapped.
 */
package com.lk.chatlibrary.activities.chat;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.retrofit.ChatBaseModule;
import com.lk.chatlibrary.retrofit.ChatBaseModule_ProvidesChatNetApiFactory;
import com.lk.chatlibrary.retrofit.ChatNetApi;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerChatComponent implements ChatComponent {

    /**
     * Handed to ChatPresenter_Factory so that each presenter it builds also gets its member fields
     * filled.
     */
    private MembersInjector<ChatPresenter> chatPresenterMembersInjector;

    private Provider<ChatPresenter> chatPresenterProvider;

    private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

    private Provider<ChatContract.View> providesChatViewProvider;

    private Provider<Retrofit.Builder> provideRetrofitProvider;

    private Provider<ChatNetApi> providesChatNetApiProvider;

    private Provider<DataCache> getDataCacheProvider;

    private Provider<GreenDaoManager> getGreenDaoManagerProvider;

    private Provider<Picasso> getPicassoProvider;

    private MembersInjector<ChatActivity> chatActivityMembersInjector;

    private DaggerChatComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider must be assigned before any factory that takes it as an
     * argument, because the factories capture the references passed in. Moving the
     * chatPresenterProvider assignment above providesChatNetApiProvider would give the factory a
     * null provider.
     */
    private void initialize(final Builder builder) {
        this.chatPresenterMembersInjector = ChatPresenter_MembersInjector.create();
        this.providesChatViewProvider =
                ChatModule_ProvidesChatViewFactory.create(builder.chatModule);
        this.providerLifecycleProvider =
                ChatModule_ProviderLifecycleProviderFactory.create(builder.chatModule);
        this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
        // DoubleCheck.provider memoizes the first ChatNetApi built from the AppComponent's
        // Retrofit.Builder. Later get() calls return that same instance for as long as this
        // component lives.
        this.providesChatNetApiProvider =
                DoubleCheck.provider(
                        ChatBaseModule_ProvidesChatNetApiFactory.create(
                                builder.chatBaseModule, provideRetrofitProvider));
        // These DataCache and GreenDaoManager providers are each created once and shared by both
        // the presenter factory and the activity injector.
        this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
        this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);
        this.chatPresenterProvider =
                ChatPresenter_Factory.create(
                        chatPresenterMembersInjector,
                        providesChatViewProvider,
                        providerLifecycleProvider,
                        providesChatNetApiProvider,
                        getDataCacheProvider,
                        getGreenDaoManagerProvider);
        this.getPicassoProvider = new PicassoProvider(builder.appComponent);
        this.chatActivityMembersInjector =
                ChatActivity_MembersInjector.create(
                        chatPresenterProvider,
                        getPicassoProvider,
                        getDataCacheProvider,
                        getGreenDaoManagerProvider);
    }

    @Override
    public void inject(ChatActivity chatActivity) {
        // Delegates to the activity injector assembled in initialize(). The AppComponent adapters
        // are never asked for a value while the component is being built, only when a get() call
        // is made.
        chatActivityMembersInjector.injectMembers(chatActivity);
    }

    /**
     * chatModule and appComponent are required, while chatBaseModule defaults to a new
     * ChatBaseModule. Each setter rejects null at once via checkNotNull, and calling a setter
     * twice keeps the last value.
     */
    public static final class Builder {
        private ChatModule chatModule;

        private ChatBaseModule chatBaseModule;

        private AppComponent appComponent;

        private Builder() {}

        public ChatComponent build() {
            // ChatModule is checked before AppComponent, so an empty builder fails with the
            // ChatModule message.
            if (chatModule == null) {
                throw new IllegalStateException(ChatModule.class.getCanonicalName() + " must be set");
            }
            if (chatBaseModule == null) {
                this.chatBaseModule = new ChatBaseModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChatComponent(this);
        }

        public Builder chatBaseModule(ChatBaseModule chatBaseModule) {
            this.chatBaseModule = Preconditions.checkNotNull(chatBaseModule);
            return this;
        }

        public Builder chatModule(ChatModule chatModule) {
            this.chatModule = Preconditions.checkNotNull(chatModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Asks the AppComponent for Picasso on every get() and keeps nothing. A null result throws
     * NullPointerException with the message below; the three adapters that follow work the same
     * way for their own types.
     */
    private static class PicassoProvider implements Provider<Picasso> {
        private final AppComponent appComponent;

        PicassoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Picasso get() {
            return Preconditions.checkNotNull(
                    appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
        private final AppComponent appComponent;

        GreenDaoManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public GreenDaoManager get() {
            return Preconditions.checkNotNull(
                    appComponent.getGreenDaoManager(),
                    "Cannot return null from a non-@Nullable component method");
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
