/*
 * Component for the rails list screen: it depends on AppComponent for shared objects and draws on
 * four modules. It is marked FragmentScope and has one injection target, RailsListActivity.
 */
package com.dorrelix.location.function.railslist;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,
        modules = {RailsListPresenterModule.class, DaoModule.class, LocationNetModule.class, RxFragProviderModule.class})
interface RailsListComponent {
    void inject(RailsListActivity homeActivity);
}
