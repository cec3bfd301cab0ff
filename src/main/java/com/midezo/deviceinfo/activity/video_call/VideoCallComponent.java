/*
 * Declares the per-activity injection graph for the video call screen. It is built from BaseModule
 * and ActivityModule on top of an AppComponent dependency, and its single entry point injects the
 * activity.
 */
package com.midezo.deviceinfo.activity.video_call;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface VideoCallComponent {
    void inject(VideoCallActivity videoCallActivity);
}
