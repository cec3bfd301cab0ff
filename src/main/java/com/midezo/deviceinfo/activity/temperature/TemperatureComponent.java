/*
 * Declares the per-activity temperature injector: it draws on AppComponent plus ActivityModule and
 * BaseModule, and its single inject method fills a TemperatureActivity.
 */
package com.midezo.deviceinfo.activity.temperature;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface TemperatureComponent {

    void inject(TemperatureActivity temperatureActivity);
}
