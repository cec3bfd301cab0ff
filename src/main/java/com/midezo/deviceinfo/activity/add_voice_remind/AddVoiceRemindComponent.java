/*
 * Declares the per-activity injector for AddVoiceRemindActivity, which combines BaseModule and
 * ActivityModule bindings with objects exposed by the application-wide AppComponent.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {BaseModule.class, ActivityModule.class},dependencies = AppComponent.class)
public interface AddVoiceRemindComponent {
    void inject(AddVoiceRemindActivity activity);
}
