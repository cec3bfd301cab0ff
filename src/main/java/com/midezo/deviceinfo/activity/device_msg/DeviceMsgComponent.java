/*
 * Dagger component scoped per activity that takes shared bindings from AppComponent plus
 * ActivityModule and BaseModule, and injects DeviceMsgActivity's members.
 */
package com.midezo.deviceinfo.activity.device_msg;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = {ActivityModule.class, BaseModule.class}
)
public interface DeviceMsgComponent {
    void inject(DeviceMsgActivity deviceMsgActivity);
}
