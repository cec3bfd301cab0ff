/*
 * Declares the per-activity Dagger component that injects AwardActivity, drawing app-wide objects
 * from AppComponent and the rest from BaseModule and ActivityModule.
 */
package com.midezo.deviceinfo.activity.award;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 *
 * @desc: 注入器
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class,
        ActivityModule.class})
public interface AwardComponent {
    void inject(AwardActivity activity);
}
