/*
 * Declares the per-activity component that combines AppComponent objects with BaseModule and
 * ActivityModule bindings to inject TakePhotoActivity.
 */
package com.midezo.deviceinfo.activity.take_photo;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class,ActivityModule.class})
interface PhotoComponent {
    void inject(TakePhotoActivity photoActivity);
}
