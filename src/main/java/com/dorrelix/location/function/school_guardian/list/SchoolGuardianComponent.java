/*
 * Declares the FragmentScope injection graph for ChildWatchActivity. It takes shared objects from
 * AppComponent and the rest from four modules.
 */
package com.dorrelix.location.function.school_guardian.list;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(
    dependencies = AppComponent.class,
    modules = {
        SchoolGuardianPresenterModule.class, DaoModule.class,
        LocationNetModule.class, RxFragProviderModule.class
    }
)
interface SchoolGuardianComponent {
    // The component's only entry point; it fills the activity's injectable fields.
    void inject(ChildWatchActivity activity);
}
