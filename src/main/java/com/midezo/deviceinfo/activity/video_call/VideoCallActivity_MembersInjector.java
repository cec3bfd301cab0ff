/*
 * Fills the injectable fields of a VideoCallActivity from three providers. The presenter is set
 * through the base activity's injector, then the DataCache and GreenDaoManager are written
 * straight onto the activity's fields. The static helpers each set one field for callers that
 * inject them separately.
 */
package com.midezo.deviceinfo.activity.video_call;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCallActivity_MembersInjector implements MembersInjector<VideoCallActivity> {
    private final Provider<DataCache> dataCacheProvider;

    private final Provider<GreenDaoManager> greenDaoManagerProvider;

    private final Provider<VideoCallPersenter> mPresenterProvider;

    public VideoCallActivity_MembersInjector(
            Provider<VideoCallPersenter> mPresenterProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<GreenDaoManager> greenDaoManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.greenDaoManagerProvider = greenDaoManagerProvider;
    }

    public static MembersInjector<VideoCallActivity> create(
            Provider<VideoCallPersenter> mPresenterProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<GreenDaoManager> greenDaoManagerProvider) {
        return new VideoCallActivity_MembersInjector(mPresenterProvider, dataCacheProvider, greenDaoManagerProvider);
    }

    @Override
    public void injectMembers(VideoCallActivity instance) {
        // The null check runs before any provider is asked, so no dependency is created for a
        // missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field belongs to the base activity type, so its assignment goes through
        // that type's injector with this provider.
        BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        // Each get goes back to the provider. With the component's adapter providers, that means a
        // fresh call into the AppComponent.
        instance.dataCache = dataCacheProvider.get();
        instance.greenDaoManager = greenDaoManagerProvider.get();
    }

    public static void injectDataCache(
            VideoCallActivity instance, Provider<DataCache> dataCacheProvider) {
        instance.dataCache = dataCacheProvider.get();
    }

    public static void injectGreenDaoManager(
            VideoCallActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
        instance.greenDaoManager = greenDaoManagerProvider.get();
    }
}
