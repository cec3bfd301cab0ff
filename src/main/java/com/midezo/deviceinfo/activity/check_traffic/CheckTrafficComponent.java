package com.midezo.deviceinfo.activity.check_traffic;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Providers scoped PerActivity live as long as one component, and the activity builds one in each
 * onCreate.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface CheckTrafficComponent {
    void inject(CheckTrafficActivity checkTrafficActivity);
}
