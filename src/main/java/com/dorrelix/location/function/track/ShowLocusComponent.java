/*
 * Dagger component with fragment scope, built on the app component plus presenter, database,
 * network and Rx provider modules, that injects ShowLocusActivity.
 */
package com.dorrelix.location.function.track;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {ShowLocusPresenterModule.class, DaoModule.class, LocationNetModule.class, RxFragProviderModule.class})
interface ShowLocusComponent {
    void inject(ShowLocusActivity activity);
}
