/*
 * Dagger component at fragment scope that builds the track screen's dependencies from the app
 * component plus presenter, database, network and Rx modules, and injects them into the activity.
 */
package com.dorrelix.location.function.track.google;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = {AppComponent.class}, modules = {GoogleShowLocusPresenterModule.class,
        DaoModule.class, LocationNetModule.class, RxFragProviderModule.class})
interface GoogleShowLocusComponent {

    void inject(GoogleShowLocusActivity mActivity);

}
