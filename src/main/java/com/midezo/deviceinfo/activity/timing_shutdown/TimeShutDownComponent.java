/*
 * Dagger component for TimeShutDownActivity, scoped per activity, which takes AppComponent's
 * bindings and adds those from BaseModule and ActivityModule.
 */
package com.midezo.deviceinfo.activity.timing_shutdown;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface TimeShutDownComponent {
    void inject(TimeShutDownActivity activity);
}
