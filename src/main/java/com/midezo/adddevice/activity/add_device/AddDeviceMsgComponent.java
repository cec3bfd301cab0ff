/*
 * Dagger component scoped to one activity. It joins AppComponent's exposed bindings with
 * ActivityModule and BaseModule to inject AddDeviceMsgActivity.
 */
package com.midezo.adddevice.activity.add_device;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {
    AppComponent.class
}, modules = {
    ActivityModule.class,
    BaseModule.class
})

public interface AddDeviceMsgComponent {

  void inject(AddDeviceMsgActivity activity);
}
