/*
 * Declares the per-activity injector for the voice-remind screen, combining the base and activity
 * modules with objects the app-level component provides.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface VoiceRemindComponent {

    void inject(VoiceRemindActivity addVoiceRemindActivity);
}
