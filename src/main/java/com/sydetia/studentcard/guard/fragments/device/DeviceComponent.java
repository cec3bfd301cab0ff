/*
 * Declares the injector for DeviceFragment, scoped with PerActivity, which draws app-wide objects
 * from AppComponent and screen objects from DeviceModule and MyBaseModule.
 */
package com.sydetia.studentcard.guard.fragments.device;

import com.sydetia.studentcard.guard.fragments.more.base.MyBaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {DeviceModule.class, MyBaseModule.class})
public interface DeviceComponent {

    void inject(DeviceFragment deviceFragment);
}
