/*
 * Fills ChatActivity's four @Inject fields (presenter, picasso, dataCache and greenDaoManager)
 * from Dagger providers. injectMembers takes one value from each provider per call, while each
 * static helper sets a single field. The fields are package-visible, so this class must stay in
 * ChatActivity's package. Injection has to be done before ChatActivity's onCreate body uses
 * greenDaoManager and dataCache.
 */
package com.lk.chatlibrary.activities.chat;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
    private final Provider<ChatPresenter> presenterProvider;
    private final Provider<Picasso> picassoProvider;
    private final Provider<DataCache> dataCacheProvider;
    private final Provider<GreenDaoManager> greenDaoManagerProvider;

    public ChatActivity_MembersInjector(Provider<ChatPresenter> presenterProvider, Provider<Picasso> picassoProvider, Provider<DataCache> dataCacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.picassoProvider = picassoProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.greenDaoManagerProvider = greenDaoManagerProvider;
    }

    public static MembersInjector<ChatActivity> create(Provider<ChatPresenter> presenterProvider, Provider<Picasso> picassoProvider, Provider<DataCache> dataCacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider) {
        return new ChatActivity_MembersInjector(presenterProvider, picassoProvider, dataCacheProvider, greenDaoManagerProvider);
    }

    @Override
    public void injectMembers(ChatActivity instance) {
        // A null target fails fast with a NullPointerException rather than silently injecting
        // nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each provider's get is called once per injection. Whether that yields a new or a
            // shared instance depends on the provider.
            instance.presenter = this.presenterProvider.get();
            instance.picasso = this.picassoProvider.get();
            instance.dataCache = this.dataCacheProvider.get();
            instance.greenDaoManager = this.greenDaoManagerProvider.get();
        }
    }

    /**
     * Sets only the presenter and leaves the other fields as they are.
     */
    public static void injectPresenter(ChatActivity instance, Provider<ChatPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectPicasso(ChatActivity instance, Provider<Picasso> picassoProvider) {
        instance.picasso = picassoProvider.get();
    }

    public static void injectDataCache(ChatActivity instance, Provider<DataCache> dataCacheProvider) {
        instance.dataCache = dataCacheProvider.get();
    }

    public static void injectGreenDaoManager(ChatActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
        instance.greenDaoManager = greenDaoManagerProvider.get();
    }
}
