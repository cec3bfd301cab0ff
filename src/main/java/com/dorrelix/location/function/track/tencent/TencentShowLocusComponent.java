/*
 * Dagger component with fragment scope that builds the track screen's graph from the app component
 * plus the presenter, DAO, network and Rx provider modules, and injects it into
 * TencentShowLocusActivity.
 */
package com.dorrelix.location.function.track.tencent;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = {AppComponent.class},
        modules = {TencentShowLocusPresenterModule.class,
        DaoModule.class
        , LocationNetModule.class,
        RxFragProviderModule.class})
interface TencentShowLocusComponent {
    void inject(TencentShowLocusActivity activity);
}
