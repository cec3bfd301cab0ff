/*
 * Fragment-scoped component for the SIM screen that depends on AppComponent, draws on
 * SimPresenterModule and injects only SimActivity.
 */
package com.dorrelix.mine.function.sim;

import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SimPresenterModule.class)
interface SimComponent {
    void inject(SimActivity simActivity);
}
