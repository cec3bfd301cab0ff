/*
 * Declares the injection graph for RailsActivity. It combines app-wide bindings from AppComponent
 * with the presenter, DAO, network and Rx fragment modules under one fragment-scoped lifetime.
 */
package com.dorrelix.location.function.rails;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {RailsPresenterModule.class,
        DaoModule.class, LocationNetModule.class, RxFragProviderModule.class})
interface RailsComponent {
    void inject(RailsActivity locationRailsActivity);
}
