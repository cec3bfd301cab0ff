/*
 * Declares the injection entry points for the device screen and its row holders, drawing app-wide
 * objects from AppComponent and the view from DevicesPresenterModule.
 */
package com.dorrelix.mine.function.device;

import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,
        modules = {DevicesPresenterModule.class})
interface DevicesComponent {
    void inject(DevicesActivity devicesActivity);

    void inject(DeviceListHolder deviceListHolder);
}
