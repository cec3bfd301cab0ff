/*
 * Dagger component scoped per activity that takes shared bindings from AppComponent and adds
 * BaseModule and ActivityModule, so that it can inject TopUpActivity.
 */
package com.midezo.deviceinfo.activity.topup_center;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = {BaseModule.class, ActivityModule.class}
)
public interface TopUpActivityComponent {
    void inject(TopUpActivity topUpActivity);
}
