/*
 * Declares the per-activity Dagger component that injects LocationModeActivity, drawing app-wide
 * bindings from AppComponent and screen bindings from the base and activity modules.
 */
package com.midezo.deviceinfo.activity.locationmode;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {BaseModule.class, ActivityModule.class})
interface LocationModeComponent {
    void inject(LocationModeActivity presenter);

}
