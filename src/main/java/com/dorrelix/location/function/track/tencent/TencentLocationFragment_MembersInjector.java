/*
 * Fills three fields of a TencentLocationFragment from their providers: the location presenter,
 * the data cache and the GreenDao manager. injectMembers rejects a null fragment and then sets all
 * three fields in that order. The static inject methods each set one field from a provider passed
 * in, for callers that need only part of the work. The injector stores nothing besides the three
 * providers.
 */
package com.dorrelix.location.function.track.tencent;

import com.dorrelix.location.function.location.LocationPresenter;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TencentLocationFragment_MembersInjector implements MembersInjector<TencentLocationFragment> {
    private final Provider<LocationPresenter> mPresenterProvider;

    private final Provider<DataCache> mDataCacheProvider;


    /**
     * The GreenDao provider field is declared below this constructor. Java allows that, since a
     * final field only has to be assigned before the constructor ends.
     */
    public TencentLocationFragment_MembersInjector(
            Provider<LocationPresenter> mPresenterProvider,
            Provider<DataCache> mDataCacheProvider,
            Provider<GreenDaoManager> mGreenDaoManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mDataCacheProvider = mDataCacheProvider;
        this.mGreenDaoManagerProvider = mGreenDaoManagerProvider;
    }

    private final Provider<GreenDaoManager> mGreenDaoManagerProvider;

    public static MembersInjector<TencentLocationFragment> create(
            Provider<LocationPresenter> mPresenterProvider,
            Provider<DataCache> mDataCacheProvider,
            Provider<GreenDaoManager> mGreenDaoManagerProvider) {
        return new TencentLocationFragment_MembersInjector(
                mPresenterProvider, mDataCacheProvider, mGreenDaoManagerProvider);
    }

    @Override
    public void injectMembers(TencentLocationFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every provider is asked on each call, so injecting the same fragment again fetches all
        // three values again.
        instance.mPresenter = mPresenterProvider.get();
        instance.mDataCache = mDataCacheProvider.get();
        instance.mGreenDaoManager = mGreenDaoManagerProvider.get();
    }

    public static void injectMPresenter(
            TencentLocationFragment instance, Provider<LocationPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMDataCache(
            TencentLocationFragment instance, Provider<DataCache> mDataCacheProvider) {
        instance.mDataCache = mDataCacheProvider.get();
    }

    public static void injectMGreenDaoManager(
            TencentLocationFragment instance, Provider<GreenDaoManager> mGreenDaoManagerProvider) {
        instance.mGreenDaoManager = mGreenDaoManagerProvider.get();
    }
}
