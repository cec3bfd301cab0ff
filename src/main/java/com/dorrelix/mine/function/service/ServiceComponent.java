/*
 * Declares the injector for ServiceActivity, built from ServicePresenterModule and depending on
 * the app component, under the fragment scope.
 */
package com.dorrelix.mine.function.service;

import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = {AppComponent.class}, modules = {ServicePresenterModule.class})
interface ServiceComponent {
    void inject(ServiceActivity serviceActivity);
}
