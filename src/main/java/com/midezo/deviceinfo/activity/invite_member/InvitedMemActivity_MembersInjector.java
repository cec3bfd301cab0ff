/*
 * Fills the three @Inject fields of an InvitedMemActivity from providers supplied by
 * DaggerInvitedMemComponent. injectMembers sets all three in one call. The static methods each set
 * one field from a given provider.
 */
package com.midezo.deviceinfo.activity.invite_member;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitedMemActivity_MembersInjector implements MembersInjector<InvitedMemActivity> {
    private final Provider<JokeNetApi> mNetApiProvider;

    private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

    private final Provider<DataCache> mDataCacheProvider;

    /**
     * Only stores the providers; no value is requested until injectMembers runs.
     */
    public InvitedMemActivity_MembersInjector(Provider<JokeNetApi> mNetApiProvider, Provider<RxHelper<ActivityEvent>> mRxHelperProvider, Provider<DataCache> mDataCacheProvider) {
        this.mNetApiProvider = mNetApiProvider;
        this.mRxHelperProvider = mRxHelperProvider;
        this.mDataCacheProvider = mDataCacheProvider;
    }

    public static MembersInjector<InvitedMemActivity> create(Provider<JokeNetApi> mNetApiProvider, Provider<RxHelper<ActivityEvent>> mRxHelperProvider, Provider<DataCache> mDataCacheProvider) {
        return new InvitedMemActivity_MembersInjector(mNetApiProvider, mRxHelperProvider, mDataCacheProvider);
    }

    @Override
    public void injectMembers(InvitedMemActivity instance) {
        // A null activity fails fast with NullPointerException, and no provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // With DaggerInvitedMemComponent's providers, the net API and Rx helper come back as
            // the component's single instances. The data cache is fetched from the AppComponent on
            // each call.
            instance.mNetApi = this.mNetApiProvider.get();
            instance.mRxHelper = this.mRxHelperProvider.get();
            instance.mDataCache = this.mDataCacheProvider.get();
        }
    }

    /**
     * Unlike injectMembers, these static setters have no null check, so a null instance throws on
     * the field write.
     */
    public static void injectMNetApi(InvitedMemActivity instance, Provider<JokeNetApi> mNetApiProvider) {
        instance.mNetApi = mNetApiProvider.get();
    }

    public static void injectMRxHelper(InvitedMemActivity instance, Provider<RxHelper<ActivityEvent>> mRxHelperProvider) {
        instance.mRxHelper = mRxHelperProvider.get();
    }

    public static void injectMDataCache(InvitedMemActivity instance, Provider<DataCache> mDataCacheProvider) {
        instance.mDataCache = mDataCacheProvider.get();
    }
}
