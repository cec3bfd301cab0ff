/*
 * Builds a new MsgPresenter on each get call. It takes a view, an API and a DataCache from their
 * providers and passes them to the constructor. It then runs the members injector on the new
 * object, so setupListener registers it with the view before it is returned. create only wraps the
 * four arguments in a new factory.
 */
package com.dorrelix.mine.function.msg;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MsgPresenter_Factory implements Factory<MsgPresenter> {
    private final MembersInjector<MsgPresenter> msgPresenterMembersInjector;
    private final Provider<MsgContract.View> viewProvider;
    private final Provider<MineNetApi> apiProvider;
    private final Provider<DataCache> dataCacheProvider;

    public MsgPresenter_Factory(
            MembersInjector<MsgPresenter> msgPresenterMembersInjector,
            Provider<MsgContract.View> viewProvider,
            Provider<MineNetApi> apiProvider,
            Provider<DataCache> dataCacheProvider) {

        this.msgPresenterMembersInjector = msgPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
        this.dataCacheProvider = dataCacheProvider;
    }

    @Override
    public MsgPresenter get() {
        // Injection has to follow construction, because setupListener uses the view the
        // constructor has just stored.
        return MembersInjectors.injectMembers(
                msgPresenterMembersInjector,
                new MsgPresenter(viewProvider.get(), apiProvider.get(), dataCacheProvider.get()));
    }

    public static Factory<MsgPresenter> create(
            MembersInjector<MsgPresenter> msgPresenterMembersInjector,
            Provider<MsgContract.View> viewProvider,
            Provider<MineNetApi> apiProvider,
            Provider<DataCache> dataCacheProvider) {
        return new MsgPresenter_Factory(
                msgPresenterMembersInjector, viewProvider, apiProvider, dataCacheProvider);
    }
}
