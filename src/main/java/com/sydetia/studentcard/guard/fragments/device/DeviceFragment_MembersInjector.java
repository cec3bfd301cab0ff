/*
 * Sets a DeviceFragment's injected fields from providers handed in at creation. injectMembers
 * fills the presenter through the base fragment's injector, then Picasso, the data cache and the
 * GreenDAO manager. The static helpers each set one of those three fields on their own.
 */
package com.sydetia.studentcard.guard.fragments.device;

import com.sydetia.studentcard.guard.fragments.more.base.BasePresenterFragment_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DeviceFragment_MembersInjector implements MembersInjector<DeviceFragment> {
    private final Provider<DevicePresenter> mPresenterProvider;

    private final Provider<DataCache> cacheProvider;

    private final Provider<GreenDaoManager> greenDaoManagerProvider;

    private final Provider<Picasso> picassoProvider;

    /**
     * Arguments come in presenter, Picasso, cache, manager order, and both create and the
     * component's wiring follow that order.
     */
    public DeviceFragment_MembersInjector(
            Provider<DevicePresenter> mPresenterProvider,
            Provider<Picasso> picassoProvider,
            Provider<DataCache> cacheProvider,
            Provider<GreenDaoManager> greenDaoManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.picassoProvider = picassoProvider;
        this.cacheProvider = cacheProvider;
        this.greenDaoManagerProvider = greenDaoManagerProvider;
    }

    public static MembersInjector<DeviceFragment> create(
            Provider<DevicePresenter> mPresenterProvider,
            Provider<Picasso> picassoProvider,
            Provider<DataCache> cacheProvider,
            Provider<GreenDaoManager> greenDaoManagerProvider) {
        return new DeviceFragment_MembersInjector(
                mPresenterProvider, picassoProvider, cacheProvider, greenDaoManagerProvider
        );
    }

    @Override
    public void injectMembers(DeviceFragment instance) {
        // Null is rejected before any provider is called, so no field is ever half-set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is injected first. Every call pulls fresh values from each provider, so
        // repeated injection reflects whatever the providers return at that time.
        BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        instance.picasso = picassoProvider.get();
        instance.cache = cacheProvider.get();
        instance.greenDaoManager = greenDaoManagerProvider.get();
    }

    /**
     * Does the same as the Picasso line of injectMembers; the other two helpers mirror its cache
     * and manager lines.
     */
    public static void injectPicasso(DeviceFragment instance, Provider<Picasso> picassoProvider) {
        instance.picasso = picassoProvider.get();
    }

    public static void injectCache(DeviceFragment instance, Provider<DataCache> cacheProvider) {
        instance.cache = cacheProvider.get();
    }

    public static void injectGreenDaoManager(
            DeviceFragment instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
        instance.greenDaoManager = greenDaoManagerProvider.get();
    }
}
