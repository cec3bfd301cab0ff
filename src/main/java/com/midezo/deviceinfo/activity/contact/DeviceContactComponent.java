/*
 * Dagger component for one activity scope that builds DeviceContactActivity's dependencies from
 * ActivityModule, BaseModule and the objects AppComponent exports, then fills them in through
 * inject.
 */
package com.midezo.deviceinfo.activity.contact;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface DeviceContactComponent {
    void inject(DeviceContactActivity activity);
}
