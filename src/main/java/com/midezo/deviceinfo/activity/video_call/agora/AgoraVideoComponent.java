/*
 * Dagger component in the PerActivity scope that takes bindings from AppComponent plus BaseModule
 * and ActivityModule, and declares no methods of its own.
 */
package com.midezo.deviceinfo.activity.video_call.agora;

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
public interface AgoraVideoComponent{
}
