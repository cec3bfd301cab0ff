/*
 * Fills a TemperatureActivity's injected fields from three providers: the presenter is set through
 * the base activity's injector, then the DataCache and GreenDaoManager fields are assigned
 * directly.
 */
package com.midezo.deviceinfo.activity.temperature;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemperatureActivity_MembersInjector
        implements MembersInjector<TemperatureActivity> {
    private final Provider<TemperaturePersenter> mPresenterProvider;
    private final Provider<DataCache> cacheProvider;
    private final Provider<GreenDaoManager> greenDaoManagerProvider;

    public TemperatureActivity_MembersInjector(
            Provider<TemperaturePersenter> mPresenterProvider,
            Provider<DataCache> cacheProvider,
            Provider<GreenDaoManager> greenDaoManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.cacheProvider = cacheProvider;
        this.greenDaoManagerProvider = greenDaoManagerProvider;
    }

    /**
     * Same as the constructor; the component builds the injector through this static method.
     */
    public static MembersInjector<TemperatureActivity> create(
            Provider<TemperaturePersenter> mPresenterProvider,
            Provider<DataCache> cacheProvider,
            Provider<GreenDaoManager> greenDaoManagerProvider) {
        return new TemperatureActivity_MembersInjector(
                mPresenterProvider, cacheProvider, greenDaoManagerProvider);
    }

    @Override
    public void injectMembers(TemperatureActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        instance.cache = cacheProvider.get();
        instance.greenDaoManager = greenDaoManagerProvider.get();
    }

    /**
     * Static helpers set a single field from its provider, for callers that inject fields one at a
     * time.
     */
    public static void injectCache(TemperatureActivity instance, Provider<DataCache> cacheProvider) {
        instance.cache = cacheProvider.get();
    }

    public static void injectGreenDaoManager(
            TemperatureActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
        instance.greenDaoManager = greenDaoManagerProvider.get();
    }
}
