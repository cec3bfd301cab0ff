/*
 * Declares a fragment-scoped Dagger component for the locus screen. It draws app-wide bindings
 * from AppComponent plus the four listed modules, and it injects only LocusActivity.
 */
package com.dorrelix.location.function.locus;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(
        dependencies = { AppComponent.class }
        , modules = { LocusPresenterModule.class, DaoModule.class, LocationNetModule.class, RxFragProviderModule.class }
)
interface LocusComponent {

    void inject(LocusActivity locusActivity);
}
