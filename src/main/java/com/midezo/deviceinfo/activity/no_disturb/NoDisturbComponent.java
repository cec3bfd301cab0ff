/*
 * Per-activity component for this screen. It takes the Retrofit builder and DataCache from
 * AppComponent and everything else from ActivityModule and BaseModule.
 */
package com.midezo.deviceinfo.activity.no_disturb;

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
interface NoDisturbComponent {
    void inject(NoDisturbActivity noDisturbActivity);
}
