/*
 * Activity-scoped Dagger component that draws on AppComponent, BaseModule and ActivityModule. It
 * injects the presenter into both Wi-Fi screens, and each screen builds its own instance in
 * onCreate.
 */
package com.midezo.deviceinfo.activity.watch_wifi;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface WatchWifiSettingComponent {

    void inject(WatchWifiSettingActivity topActivity);
    void inject(NearWifiActivity nearWifiActivity);

}
