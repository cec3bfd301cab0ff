/*
 * Declares the activity-scoped injector for LoveRewardActivity, combining objects exposed by
 * AppComponent with BaseModule and ActivityModule bindings.
 */
package com.midezo.deviceinfo.activity.love_reward;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface LoveRewardComponent {

    void inject(LoveRewardActivity baseActivity);
}
