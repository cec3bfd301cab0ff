/*
 * Dagger component in the PerActivity scope that combines AppComponent's bindings with BaseModule
 * and ActivityModule.
 */
package com.midezo.deviceinfo.activity.video_call.bairui;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = {
                BaseModule.class, ActivityModule.class
        }
)
public interface BairuiVideoComponent{
    // Fills the given activity's injectable members, including its presenter.
    void inject(BairuiVideoActivity activity);
}
