/*
 * Fills the two injected fields of GoogleShowLocusActivity, the presenter and the data cache, from
 * Dagger providers. injectMembers checks the instance and then calls get on each provider in turn.
 * The static helpers set one field each from a given provider.
 */
package com.dorrelix.location.function.track.google;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleShowLocusActivity_MembersInjector implements MembersInjector<GoogleShowLocusActivity> {
    /**
     * Providers are stored rather than values, so each injection asks the provider again and gets
     * whatever its scope yields.
     */
    private final Provider<GoogleShowLocusPresenter> mLocusPresenterProvider;
    private final Provider<DataCache> cacheProvider;

    public GoogleShowLocusActivity_MembersInjector(Provider<GoogleShowLocusPresenter> mLocusPresenterProvider, Provider<DataCache> cacheProvider) {
        this.mLocusPresenterProvider = mLocusPresenterProvider;
        this.cacheProvider = cacheProvider;
    }

    public static MembersInjector<GoogleShowLocusActivity> create(Provider<GoogleShowLocusPresenter> mLocusPresenterProvider, Provider<DataCache> cacheProvider) {
        return new GoogleShowLocusActivity_MembersInjector(mLocusPresenterProvider, cacheProvider);
    }

    @Override
    public void injectMembers(GoogleShowLocusActivity instance) {
        // A null instance is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mLocusPresenter = mLocusPresenterProvider.get();
        instance.cache = cacheProvider.get();
    }

    /**
     * Unlike injectMembers, this helper does no null check on instance.
     */
    public static void injectMLocusPresenter(GoogleShowLocusActivity instance, Provider<GoogleShowLocusPresenter> mLocusPresenterProvider) {
        instance.mLocusPresenter = mLocusPresenterProvider.get();
    }

    public static void injectCache(GoogleShowLocusActivity instance, Provider<DataCache> cacheProvider) {
        instance.cache = cacheProvider.get();
    }
}
