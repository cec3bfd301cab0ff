/*
 * A Dagger component for the activity's scope; it takes app-wide objects from AppComponent, adds
 * ActivityModule and BaseModule, and injects MioPacerActivity's fields.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface MocPacerComponent {
    void inject(MioPacerActivity mioPacerActivity);
}
