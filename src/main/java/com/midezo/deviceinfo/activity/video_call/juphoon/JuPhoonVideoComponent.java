/*
 * Declares the activity-scoped Dagger component that builds the video call screen's dependencies
 * from the app component plus the base and activity modules.
 */
package com.midezo.deviceinfo.activity.video_call.juphoon;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface JuPhoonVideoComponent {
  // Fills the activity's injected members; the activity must call this before it uses any of them.
  void inject(JuPhoonVideoActivity activity);
}
