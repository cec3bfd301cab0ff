/*
 * Declares the per-activity injector for MonitorActivity, drawing on BaseModule, ActivityModule
 * and the parent AppComponent.
 */
package com.midezo.deviceinfo.activity.monitor_watch;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,modules = {BaseModule.class, ActivityModule.class})
interface MonitorComponent {
    void inject(MonitorActivity activity);
}
