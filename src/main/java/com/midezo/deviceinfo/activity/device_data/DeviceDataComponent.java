/*
 * Declares the per-activity injector for DeviceDataActivity, which takes app-wide objects from
 * AppComponent and the rest from ActivityModule and BaseModule; DaggerDeviceDataComponent
 * implements it.
 */
package com.midezo.deviceinfo.activity.device_data;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {AppComponent.class},
        modules = {ActivityModule.class, BaseModule.class}
)
public interface DeviceDataComponent {
    void inject(DeviceDataActivity activity);
}
