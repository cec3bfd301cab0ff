/*
 * Activity-scoped Dagger component that builds UserDataActivity's dependencies from AppComponent
 * and the two modules, and fills its fields through inject.
 */
package com.midezo.deviceinfo.activity.user_data;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface UserDataComponent {
    void inject(UserDataActivity userDataActivity);
}
