/*
 * Declares the per-activity injector for CampusMsgActivity, combining BaseModule and
 * ActivityModule with AppComponent as a dependency that must be supplied when the component is
 * built.
 */
package com.midezo.deviceinfo.activity.campus_msg;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,
    modules = {BaseModule.class, ActivityModule.class})
public interface CampusMsgComponent {
    void inject(CampusMsgActivity activity);
}
