/*
 * Dagger members injector for the activity. It holds one provider per @Inject field, and
 * injectMembers sets dataCache and greenDaoManager from them. The static inject methods each set a
 * single field from a given provider.
 */
package com.dorrelix.location.function.school_guardian.search;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSearchActivity_MembersInjector implements MembersInjector<EditSearchActivity> {
    private final Provider<DataCache> dataCacheProvider;

    private final Provider<GreenDaoManager> greenDaoManagerProvider;

    public EditSearchActivity_MembersInjector(Provider<DataCache> dataCacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider) {
        this.dataCacheProvider = dataCacheProvider;
        this.greenDaoManagerProvider = greenDaoManagerProvider;
    }

    public static MembersInjector<EditSearchActivity> create(Provider<DataCache> dataCacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider) {
        return new EditSearchActivity_MembersInjector(dataCacheProvider, greenDaoManagerProvider);
    }

    @Override
    public void injectMembers(EditSearchActivity instance) {
        // A null activity is rejected with a NullPointerException before either provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again. Whether the same instance comes back depends on
            // that binding's scope.
            instance.dataCache = dataCacheProvider.get();
            instance.greenDaoManager = greenDaoManagerProvider.get();
        }
    }

    public static void injectDataCache(EditSearchActivity instance, Provider<DataCache> dataCacheProvider) {
        instance.dataCache = dataCacheProvider.get();
    }

    public static void injectGreenDaoManager(EditSearchActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
        instance.greenDaoManager = greenDaoManagerProvider.get();
    }
}
