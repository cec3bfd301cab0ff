package com.dorrelix.location.function.locuslist;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

/**
 * Fragment-scoped component. AppComponent supplies the Retrofit builder and data cache, and the
 * listed modules supply the rest.
 */
@FragmentScope
@Component(dependencies = AppComponent.class,
        modules = {LocusListPresenterModule.class, DaoModule.class, LocationNetModule.class, RxFragProviderModule.class})
interface LocusListComponent {
    // The only entry point: it fills LocusListActivity's injected fields, and nothing else of the
    // graph is exposed.
    void inject(LocusListActivity activity);
}
