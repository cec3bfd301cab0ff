/*
 * Declares the per-activity Dagger component that injects AddWatchActivity and
 * StudentDataActivity, using AppComponent's bindings plus ActivityModule and BaseModule.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import com.midezo.deviceinfo.activity.student_data.StudentDataActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,modules={ActivityModule.class,BaseModule.class})
public interface AddWatchComponent {
    void inject(AddWatchActivity addWatchActivity);
    void inject(StudentDataActivity studentDataActivity);
}
